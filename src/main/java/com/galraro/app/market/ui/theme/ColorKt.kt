/*
 * Defines the app's shared Compose color palette as top-level constants, with some aliasing others
 * so one edit reaches its dependents. Hex literals are 0xAARRGGBB, with alpha first.
 */
package com.galraro.app.market.ui.theme

import androidx.compose.ui.graphics.Color

val Green500: Color = Color(0xFF008339)

val Green800: Color = Color(0xFF003417)

val Green200: Color = Color(0xFF99CDB0)

val Orange500: Color = Color(0xFFE4611B)

val Orange400: Color = Color(0xFFE98149)

val Grey500: Color = Color(0xFFADB5BD)

val Red300: Color = Color(0xFFDF7B72)

/**
 * Green is Green500 and TextGreen is Green, so editing Green500 recolors all three.
 */
val Green: Color = Green500

val Blue: Color = Color(0xFF004B85)

val Red: Color = Color(0xFFC92314)

val GreenLight: Color = Green200

val YellowLight: Color = Color(0xFFF8CA80)

val BlueLight: Color = Color(0xFF6693B6)

val RedLight: Color = Red300

val YellowLight12: Color = Color(0x1EFFF595)

val TextGreen: Color = Green

val TextGreenDark: Color = Color(0xFF00692E)

val TextBlue: Color = Blue

val TextRed: Color = Red

/**
 * Alpha 0x1E is 30/255, about 12% opacity; the number after Black or White tracks the alpha
 * percent, for example 0xDE is 222/255, about 87%.
 */
val Black12: Color = Color(0x1E000000)

val Black38: Color = Color(0x61000000)

val Black54: Color = Color(0x8A000000)

val Black87: Color = Color(0xDE000000)

val Black100: Color = Color.Black

val White12: Color = Color(0x1EFFFFFF)

val White38: Color = Color(0x61FFFFFF)

val White50: Color = Color(0x80FFFFFF)

val White70: Color = Color(0xB3FFFFFF)

val White100: Color = Color.White

val BlueGray50: Color = Color(0xFFECEFF1)

val BlueGray300: Color = Color(0xFF90A4AE)

val BlueGray600: Color = Color(0xFF546E7A)

val Gray50: Color = Color(0xFFFAFAFA)
