package com.galraro.app.market.ui.theme

import androidx.compose.material3.Typography

/**
 * The stock Material 3 type scale. The app's own 12sp style (Normal weight, 18sp line height) goes
 * in the emphasized bodySmall slot, which this Material 3 version does not open to apps.
 */
val Typography = Typography()
