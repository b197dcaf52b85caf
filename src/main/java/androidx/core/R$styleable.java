/*
 * Holds constant arrays of attribute ids, one array per kind of styled resource element, as public
 * static fields; the class holds data only and runs no logic.
 */
package androidx.core;

/**
 * Being abstract, the class cannot be instantiated directly, so its arrays are read through the
 * class name.
 */
public abstract class R$styleable {
    /**
     * Each array mixes literal integer ids with ids read from the app's R.attr class, so its
     * contents depend on that class.
     */
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, com.neobusiness.lowprofile.R.attr.alpha, com.neobusiness.lowprofile.R.attr.lStar};
    public static final int[] FontFamily = {com.neobusiness.lowprofile.R.attr.fontProviderAuthority, com.neobusiness.lowprofile.R.attr.fontProviderCerts, com.neobusiness.lowprofile.R.attr.fontProviderFetchStrategy, com.neobusiness.lowprofile.R.attr.fontProviderFetchTimeout, com.neobusiness.lowprofile.R.attr.fontProviderPackage, com.neobusiness.lowprofile.R.attr.fontProviderQuery, com.neobusiness.lowprofile.R.attr.fontProviderSystemFontFamily, com.neobusiness.lowprofile.R.attr.fontProviderWeight};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, com.neobusiness.lowprofile.R.attr.font, com.neobusiness.lowprofile.R.attr.fontStyle, com.neobusiness.lowprofile.R.attr.fontVariationSettings, com.neobusiness.lowprofile.R.attr.fontWeight, com.neobusiness.lowprofile.R.attr.ttcIndex};
    /**
     * Reuses three ids also listed in FontFamily or FontFamilyFont, so one id can sit at different
     * positions in different arrays.
     */
    public static final int[] FontFamilyProviderFallback = {com.neobusiness.lowprofile.R.attr.fontProviderSystemFontFamily, com.neobusiness.lowprofile.R.attr.fontProviderWeight, com.neobusiness.lowprofile.R.attr.fontVariationSettings};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Shares its first id with ColorStateListItem.
     */
    public static final int[] GradientColorItem = {16843173, 16844052};
}
