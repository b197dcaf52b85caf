/*
 * Builds row content reading "Uploading" or "Upload" from a flag, and wraps it in a Function3
 * whose flag is fixed at construction.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun uploadLabel(uploading: Boolean): @Composable RowScope.() -> Unit = {
    Text(if (uploading) "Uploading" else "Upload")
}

class SaleComposerSyntheticLambda20(
    private val uploading: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds a fresh label lambda on each call before running it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = invokeComposable(uploadLabel(uploading), p1, p2, p3)
}
