package com.galraro.app.market.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TypeKt {
    public static final Typography Typography;

    static {
        FontWeight fontWeight = FontWeight.Normal;
        // Custom style is 12sp Normal weight with 18sp line height, a 1.5 ratio; 16646105 is the
        // default mask leaving other TextStyle fields at their defaults.
        long sp = TextUnitKt.getSp(12);
        long sp2 = TextUnitKt.getSp(18);
        TextStyle textStyle = new TextStyle(0L, sp, fontWeight, 0L, 0, 0, sp2, 16646105);
        TextStyle textStyle2 = TypographyTokens.DisplayLarge;
        TextStyle textStyle3 = TypographyTokens.DisplayMedium;
        TextStyle textStyle4 = TypographyTokens.DisplaySmall;
        TextStyle textStyle5 = TypographyTokens.HeadlineLarge;
        TextStyle textStyle6 = TypographyTokens.HeadlineMedium;
        TextStyle textStyle7 = TypographyTokens.HeadlineSmall;
        TextStyle textStyle8 = TypographyTokens.TitleLarge;
        TextStyle textStyle9 = TypographyTokens.TitleMedium;
        TextStyle textStyle10 = TypographyTokens.TitleSmall;
        TextStyle textStyle11 = TypographyTokens.BodyLarge;
        TextStyle textStyle12 = TypographyTokens.BodyMedium;
        TextStyle textStyle13 = TypographyTokens.BodySmall;
        TextStyle textStyle14 = TypographyTokens.LabelLarge;
        TextStyle textStyle15 = TypographyTokens.LabelMedium;
        TextStyle textStyle16 = TypographyTokens.LabelSmall;
        TextStyle textStyle17 = TypographyTokens.DisplayLargeEmphasized;
        TextStyle textStyle18 = TypographyTokens.DisplayMediumEmphasized;
        TextStyle textStyle19 = TypographyTokens.DisplaySmallEmphasized;
        TextStyle textStyle20 = TypographyTokens.HeadlineLargeEmphasized;
        TextStyle textStyle21 = TypographyTokens.HeadlineMediumEmphasized;
        TextStyle textStyle22 = TypographyTokens.HeadlineSmallEmphasized;
        TextStyle textStyle23 = TypographyTokens.TitleLargeEmphasized;
        TextStyle textStyle24 = TypographyTokens.TitleMediumEmphasized;
        TextStyle textStyle25 = TypographyTokens.TitleSmallEmphasized;
        TextStyle textStyle26 = TypographyTokens.BodyLargeEmphasized;
        TextStyle textStyle27 = TypographyTokens.BodyMediumEmphasized;
        TextStyle textStyle28 = TypographyTokens.LabelLargeEmphasized;
        TextStyle textStyle29 = TypographyTokens.LabelMediumEmphasized;
        TextStyle textStyle30 = TypographyTokens.LabelSmallEmphasized;
        // Arguments are positional; the custom style sits in the slot after BodyMediumEmphasized,
        // so it replaces that slot's emphasized body style while every other slot keeps the stock
        // token. Reordering this list reassigns styles without any compile error.
        Typography = new Typography(textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13, textStyle14, textStyle15, textStyle16, textStyle17, textStyle18, textStyle19, textStyle20, textStyle21, textStyle22, textStyle23, textStyle24, textStyle25, textStyle26, textStyle27, textStyle, textStyle28, textStyle29, textStyle30);
    }
}
