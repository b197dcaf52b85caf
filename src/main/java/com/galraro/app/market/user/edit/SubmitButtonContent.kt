/*
 * Draws the form's submit button, aligned to the end of the column and tinted with the theme's
 * green text color. Pressing it launches the model's sendForm on the screen's coroutine scope.
 * While the submit-loading state is true, the button is shown but disabled.
 */
package com.galraro.app.market.user.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.view.ComposeScreenOptions
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Keeps the loading state, the screen options that provide the coroutine scope, and the composer
 * whose model sends the form.
 */
internal class SubmitButtonContent(
    private val submitIsLoadingDelegate: State<Boolean>,
    private val screenOptions: ComposeScreenOptions,
    private val editProfileComposer: EditProfileComposer
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(standaloneFormLayout: ColumnScope, composer: Composer, i: Int) {
        val scope = standaloneFormLayout
        val composer2 = composer
        var i2 = i
        // When the masked low bits are zero, the composer is asked whether the column scope
        // changed, and 0x4 or 0x2 is set to match.
        if (i2 and 0xe == 0) {
            i2 = i2 or (if (composer2.changed(scope)) 0x4 else 0x2)
        }
        // Returns early, keeping the previous button, when the flags equal 0x12 after masking and
        // skipping is allowed.
        if (i2 and 0x5b == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-700799284, i2, -1, "com.galraro.app.market.user.edit.EditProfileComposer.createContent.<anonymous> (EditProfileComposer.kt:69)")
        }
        // Only the first color argument comes from the theme. The 0L arguments are placeholders
        // for the other colors.
        val buttonColors = ButtonDefaults.buttonColors(GalraroTheme.INSTANCE.getColors(composer2, 6).`getTextGreen-0d7_KjU`(), 0L, 0L, 0L, composer, ButtonDefaults.`$stable` shl 12, 14)
        // Submits the form on the screen's coroutine scope; disabled while a submit is loading
        ButtonKt.Button({ screenOptions.coroutineScope.launch { editProfileComposer.model.sendForm() } }, scope.align(Modifier.Companion, Alignment.Companion.End), !EditProfileComposer.`createContent$lambda$2`(submitIsLoadingDelegate), null, null, null, null, buttonColors, null, ComposableSingletonsEditProfileComposerKt.INSTANCE.`getLambda-1$app_prodRelease`(), composer, 0x30000000, 0x178)
        // Closes the trace event opened above, and only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
