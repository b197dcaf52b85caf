package com.galraro.app.market.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Only three corner shapes are supplied (4dp, 24dp, 4dp); the others keep their defaults.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(24.dp),
    large = RoundedCornerShape(4.dp)
)
