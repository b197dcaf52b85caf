package com.galraro.app.market.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

public abstract class ShapeKt {
    /**
     * Only three corner shapes are supplied (4dp, 24dp, 4dp); the 17 is a default mask telling the
     * constructor to fill the rest.
     */
    public static final Shapes Shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24.0f), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f), 17);
}
