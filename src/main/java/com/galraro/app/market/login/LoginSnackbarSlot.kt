/*
 * Draws a SnackbarHost for the held SnackbarHostState, or skips the group when the composer says
 * no work is needed. Both classId values behave the same.
 */
package com.galraro.app.market.login

import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

class LoginSnackbarSlot(
    private val snackbarHostState: SnackbarHostState,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (classId) {
            0 -> {
                // For example, changed = 2 gives (2 and 3) == 2, so parametersChanged is false and
                // flags is 0. shouldExecute then decides between drawing and skipToGroupEnd.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = composer as GapComposer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    CardKt.SnackbarHost(snackbarHostState, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = composer as GapComposer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    CardKt.SnackbarHost(snackbarHostState, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
