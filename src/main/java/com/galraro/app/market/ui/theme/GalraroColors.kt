/*
 * Holds the app's colors beyond the Material scheme, with one snapshot state per entry, so
 * replacing an entry recomposes only the composables that read it. lightGalraroColors and
 * darkGalraroColors build the two fixed palettes by position. MonoTheme provides one of them
 * through LocalGalraroColors, and composables read it with LocalGalraroColors.current. The setters
 * are internal, so only this module can change a palette after it is built.
 */
package com.galraro.app.market.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Theme palette whose entries are snapshot state, so composables reading a color recompose when
 * that entry is replaced.
 *
 * The 22 colors are taken positionally in field order from text12 through backgroundGreen,
 * followed by isLight; swapping two arguments silently swaps colors with no type error.
 */
class GalraroColors(
    text12: Color, text38: Color, text54: Color, text87: Color, text100: Color, textReverse: Color,
    textGreen: Color, textGreenDark: Color, textRed: Color, textBlue: Color, textGrayLight: Color,
    textGray50: Color, textDisabled: Color, textBlueGray50: Color, textBlueGray300: Color,
    textBlueGray600: Color, divider: Color, dividerDark: Color, dividerElevation: Color,
    iconGreen: Color, backgroundCard: Color, backgroundGreen: Color, isLight: Boolean
) {
    // Never-equal policy treats every write as a change, so assigning the same color still
    // notifies readers.
    var text12 by mutableStateOf(text12, neverEqualPolicy()); internal set
    /**
     * Each entry below repeats the text12 pattern; only its position in the constructor ties a
     * value to its name.
     */
    var text38 by mutableStateOf(text38, neverEqualPolicy()); internal set
    var text54 by mutableStateOf(text54, neverEqualPolicy()); internal set
    var text87 by mutableStateOf(text87, neverEqualPolicy()); internal set
    var text100 by mutableStateOf(text100, neverEqualPolicy()); internal set
    var textReverse by mutableStateOf(textReverse, neverEqualPolicy()); internal set
    /**
     * textGreen colors the FAQ category titles and tints the thumbs-up score icon in RatingLayout.
     */
    var textGreen by mutableStateOf(textGreen, neverEqualPolicy()); internal set
    var textGreenDark by mutableStateOf(textGreenDark, neverEqualPolicy()); internal set
    /**
     * textRed tints the thumbs-down score icon in RatingLayout.
     */
    var textRed by mutableStateOf(textRed, neverEqualPolicy()); internal set
    /**
     * textBlue colors the bold counts in UserStatRow.
     */
    var textBlue by mutableStateOf(textBlue, neverEqualPolicy()); internal set
    var textGrayLight by mutableStateOf(textGrayLight, neverEqualPolicy()); internal set
    /**
     * textGray50 tints the neutral score icon, shown for any score other than 1 or -1.
     */
    var textGray50 by mutableStateOf(textGray50, neverEqualPolicy()); internal set
    var textDisabled by mutableStateOf(textDisabled, neverEqualPolicy()); internal set
    var textBlueGray50 by mutableStateOf(textBlueGray50, neverEqualPolicy()); internal set
    var textBlueGray300 by mutableStateOf(textBlueGray300, neverEqualPolicy()); internal set
    var textBlueGray600 by mutableStateOf(textBlueGray600, neverEqualPolicy()); internal set
    var divider by mutableStateOf(divider, neverEqualPolicy()); internal set
    var dividerDark by mutableStateOf(dividerDark, neverEqualPolicy()); internal set
    var dividerElevation by mutableStateOf(dividerElevation, neverEqualPolicy()); internal set
    /**
     * iconGreen fills the rating stars; StarRating also uses it at 40 percent alpha for the
     * outlines.
     */
    var iconGreen by mutableStateOf(iconGreen, neverEqualPolicy()); internal set
    var backgroundCard by mutableStateOf(backgroundCard, neverEqualPolicy()); internal set
    var backgroundGreen by mutableStateOf(backgroundGreen, neverEqualPolicy()); internal set
    /**
     * isLight is true in lightGalraroColors and false in darkGalraroColors, so MonoTheme's choice
     * of palette sets it.
     */
    var isLight by mutableStateOf(isLight, neverEqualPolicy()); internal set

    /**
     * Only text12, text38 and isLight appear in the output; the other entries are omitted from the
     * text.
     */
    override fun toString(): String = "GalraroColors(text12=$text12, text38=$text38, isLight=$isLight)"
}

/** The light palette (the default of [LocalGalraroColors]). */
fun lightGalraroColors(): GalraroColors = GalraroColors(
    Black12, Black38, Black54, Black87, Black100, White100, TextGreen, TextGreenDark, TextRed, TextBlue,
    Color(4284900966L), Gray50, Color(2318611251L), BlueGray50, BlueGray300, BlueGray600,
    Color(4293848814L), Color(4293520623L), Color(503316480), Green, Color.White, Green200, true
)

/** The dark palette: the light one's entries in their white and light variants. */
fun darkGalraroColors(): GalraroColors = GalraroColors(
    White12, White38, White50, White70, White100, Black100, GreenLight, Green200, RedLight, BlueLight,
    White38, Black87, White38, BlueGray600, BlueGray300, BlueGray50,
    White12, White38, White12, GreenLight, Color(0xFF1E1E1E), Green800, false
)

/**
 * Static local: changing the provided value recomposes the whole providing subtree rather than
 * tracking individual readers, which fits a palette that rarely changes.
 */
val LocalGalraroColors = staticCompositionLocalOf { lightGalraroColors() }
