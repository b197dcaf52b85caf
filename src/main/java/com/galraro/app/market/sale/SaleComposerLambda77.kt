/*
 * Picks which composable renders the same string and modifier: classId 0 draws SaleLabelTitle, and
 * every other classId draws ProductImage.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galraro.app.market.summary.ProductImage

@Composable
internal fun SaleLabelTitlePreview(value: String, modifier: Modifier, classId: Int) {
    when (classId) {
        0 -> {
            SaleLabelTitle(value, modifier)
        }
        else -> {
            ProductImage(value, modifier)
        }
    }
}
