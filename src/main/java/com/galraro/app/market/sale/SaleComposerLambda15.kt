/*
 * Shows a label as a Material3 Text inside a composable slot that receives a scope, the Composer
 * and change flags. classId chooses between a bare Text and a padded one with a fallback.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("KotlinFunctionalInterface")
class SaleComposerLambda15: (Any, Composer, Int) -> Unit {
    private val label: String?
    private val classId: Int
    constructor(label: String?, classId: Int) {
        this.label = label
        this.classId = classId
    }
    override fun invoke(scope: Any, composer: Composer, changed: Int): Unit {
        when (classId) {
            0 -> {
                // shouldExecute lets the Text be skipped only when the bits masked by 0x11 equal
                // 16 and the composer permits skipping. skipToGroupEnd then moves past the group
                // so composition stays in step.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A null label throws here through !!, unlike the other branch.
                    Text(label!!)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Any classId other than 0 ends up here. A null label shows "Other", with 8.dp
                    // of padding above and below.
                    Text(label ?: "Other", modifier = Modifier.padding(vertical = 8.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
