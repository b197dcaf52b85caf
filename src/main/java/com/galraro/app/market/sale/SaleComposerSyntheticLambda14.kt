/*
 * Provides one Function4 whose behavior depends on classId. Id 0 renders an upload text button
 * from a busy flag, a click callback, the Composer and the change flags, and returns Unit. Any
 * other id builds a PlatformSelectionBehaviorsImpl from a coroutine context, an Android Context, a
 * selected text type and an optional locale list, and returns it.
 */
package com.galraro.app.market.sale

import android.content.Context

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.intl.LocaleList

import kotlin.coroutines.CoroutineContext

/**
 * The button is disabled while uploading is true, and uploadLabel switches its text to match the
 * flag.
 */
private val uploadButton: @Composable (Boolean, () -> Unit) -> Unit = { uploading, onUpload ->
    TextButton(onClick = { onUpload() }, enabled = !uploading, content = uploadLabel(uploading))
}

class SaleComposerSyntheticLambda14(
    private val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (classId) {
        // Calls uploadButton with the Composer and flags appended as its last two parameters.
        0 -> {
            (uploadButton as (Boolean, () -> Unit, Composer, Int) -> Unit)(
                p1 as Boolean, p2 as () -> Unit, p3 as Composer, p4 as Int
            )
            Unit
        }
        else -> PlatformSelectionBehaviorsImpl(p1 as CoroutineContext, p2 as Context, p3 as SelectedTextType, p4 as LocaleList?)
    }
}
