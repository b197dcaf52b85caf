package com.galraro.app.market.ui.theme;

import androidx.compose.animation.core.Animation$_CC;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.Owner$_CC;

/**
 * Theme palette whose entries are snapshot state, so composables reading a color recompose when
 * that entry is replaced.
 */
public final class GalraroColors {
    public final ParcelableSnapshotMutableState backgroundCard$delegate;
    public final ParcelableSnapshotMutableState backgroundGreen$delegate;
    public final ParcelableSnapshotMutableState divider$delegate;
    public final ParcelableSnapshotMutableState dividerDark$delegate;
    public final ParcelableSnapshotMutableState dividerElevation$delegate;
    public final ParcelableSnapshotMutableState iconGreen$delegate;
    public final ParcelableSnapshotMutableState isLight$delegate;
    public final ParcelableSnapshotMutableState text100$delegate;
    public final ParcelableSnapshotMutableState text12$delegate;
    public final ParcelableSnapshotMutableState text38$delegate;
    public final ParcelableSnapshotMutableState text54$delegate;
    public final ParcelableSnapshotMutableState text87$delegate;
    public final ParcelableSnapshotMutableState textBlue$delegate;
    public final ParcelableSnapshotMutableState textBlueGray300$delegate;
    public final ParcelableSnapshotMutableState textBlueGray50$delegate;
    public final ParcelableSnapshotMutableState textBlueGray600$delegate;
    public final ParcelableSnapshotMutableState textDisabled$delegate;
    public final ParcelableSnapshotMutableState textGray50$delegate;
    public final ParcelableSnapshotMutableState textGrayLight$delegate;
    public final ParcelableSnapshotMutableState textGreen$delegate;
    public final ParcelableSnapshotMutableState textGreenDark$delegate;
    public final ParcelableSnapshotMutableState textRed$delegate;
    public final ParcelableSnapshotMutableState textReverse$delegate;

    /**
     * The 22 longs are packed Color values taken positionally in field order from text12 through
     * backgroundGreen, followed by isLight; swapping two arguments silently swaps colors with no
     * type error.
     */
    public GalraroColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15, long j16, long j17, long j18, long j19, long j20, long j21, long j22, boolean z) {
        // Never-equal policy treats every write as a change, so assigning the same color still
        // notifies readers.
        NeverEqualPolicy neverEqualPolicy = NeverEqualPolicy.INSTANCE$3;
        this.text12$delegate = new ParcelableSnapshotMutableState(new Color(j), neverEqualPolicy);
        this.text38$delegate = new ParcelableSnapshotMutableState(new Color(j2), neverEqualPolicy);
        this.text54$delegate = new ParcelableSnapshotMutableState(new Color(j3), neverEqualPolicy);
        this.text87$delegate = new ParcelableSnapshotMutableState(new Color(j4), neverEqualPolicy);
        this.text100$delegate = new ParcelableSnapshotMutableState(new Color(j5), neverEqualPolicy);
        this.textReverse$delegate = new ParcelableSnapshotMutableState(new Color(j6), neverEqualPolicy);
        this.textGreen$delegate = new ParcelableSnapshotMutableState(new Color(j7), neverEqualPolicy);
        this.textGreenDark$delegate = new ParcelableSnapshotMutableState(new Color(j8), neverEqualPolicy);
        this.textRed$delegate = new ParcelableSnapshotMutableState(new Color(j9), neverEqualPolicy);
        this.textBlue$delegate = new ParcelableSnapshotMutableState(new Color(j10), neverEqualPolicy);
        this.textGrayLight$delegate = new ParcelableSnapshotMutableState(new Color(j11), neverEqualPolicy);
        this.textGray50$delegate = new ParcelableSnapshotMutableState(new Color(j12), neverEqualPolicy);
        this.textDisabled$delegate = new ParcelableSnapshotMutableState(new Color(j13), neverEqualPolicy);
        this.textBlueGray50$delegate = new ParcelableSnapshotMutableState(new Color(j14), neverEqualPolicy);
        this.textBlueGray300$delegate = new ParcelableSnapshotMutableState(new Color(j15), neverEqualPolicy);
        this.textBlueGray600$delegate = new ParcelableSnapshotMutableState(new Color(j16), neverEqualPolicy);
        this.divider$delegate = new ParcelableSnapshotMutableState(new Color(j17), neverEqualPolicy);
        this.dividerDark$delegate = new ParcelableSnapshotMutableState(new Color(j18), neverEqualPolicy);
        this.dividerElevation$delegate = new ParcelableSnapshotMutableState(new Color(j19), neverEqualPolicy);
        this.iconGreen$delegate = new ParcelableSnapshotMutableState(new Color(j20), neverEqualPolicy);
        this.backgroundCard$delegate = new ParcelableSnapshotMutableState(new Color(j21), neverEqualPolicy);
        this.backgroundGreen$delegate = new ParcelableSnapshotMutableState(new Color(j22), neverEqualPolicy);
        this.isLight$delegate = new ParcelableSnapshotMutableState(Boolean.valueOf(z), neverEqualPolicy);
    }

    /**
     * Each getter unwraps the boxed Color held in state into its packed long; reading inside
     * composition subscribes the caller to that entry.
     */
    public final long getDividerDark_0d7_KjU() {
        return ((Color) this.dividerDark$delegate.getValue()).value;
    }

    public final long getIconGreen_0d7_KjU() {
        return ((Color) this.iconGreen$delegate.getValue()).value;
    }

    public final long getText54_0d7_KjU() {
        return ((Color) this.text54$delegate.getValue()).value;
    }

    public final long getText87_0d7_KjU() {
        return ((Color) this.text87$delegate.getValue()).value;
    }

    public final long getTextBlue_0d7_KjU() {
        return ((Color) this.textBlue$delegate.getValue()).value;
    }

    public final long getTextBlueGray50_0d7_KjU() {
        return ((Color) this.textBlueGray50$delegate.getValue()).value;
    }

    public final long getTextGreen_0d7_KjU() {
        return ((Color) this.textGreen$delegate.getValue()).value;
    }

    public final long getTextRed_0d7_KjU() {
        return ((Color) this.textRed$delegate.getValue()).value;
    }

    /**
     * Only text12, text38 and isLight appear in the output; the other entries are omitted from the
     * text.
     */
    @Override
    public final String toString() {
        String text12String = Color.toString_impl(((Color) this.text12$delegate.getValue()).value);
        String text38String = Color.toString_impl(((Color) this.text38$delegate.getValue()).value);
        boolean booleanValue = ((Boolean) this.isLight$delegate.getValue()).booleanValue();
        return Animation$_CC.m(Owner$_CC.m_2("GalraroColors(text12=", text12String, ", text38=", text38String, ", isLight="), booleanValue, ")");
    }
}
