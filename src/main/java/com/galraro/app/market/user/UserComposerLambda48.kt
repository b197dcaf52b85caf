/*
 * Applies a captured rating to one of two Compose receivers chosen by classId: case 0 gives it an
 * accessibility description, and any other case derives a layer alpha from it.
 */
package com.galraro.app.market.user

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

@Suppress("LambdaName", "NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
class UserComposerLambda48(
    private val classId: Int,
    private val rating: Float,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val p1 = p1 as SemanticsPropertyReceiver
                p1.contentDescription = "$rating out of 5 rating"
            }

            else -> {
                // Rating 0.25 gives 4 × (−0.25)² = 0.25 alpha, while 0.5 gives 0.
                val p1 = p1 as ReusableGraphicsLayerScope
                // Fully opaque at 0 and 1, transparent at the midpoint
                p1.alpha = (rating - 0.5f).let { 4f * it * it }
            }
        }
    }

}
