package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Composable body for a snackbar, chosen by kind; both branches read the same captured snackbar
 * data.
 */
class SnackbarContentLambda(
    @JvmField val data: SnackbarHostState.SnackbarDataImpl,
    // kind 0: shows the snackbar message as text
    // other kinds: composes the shared content lambda with the snackbar data
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // the low bits of the changed flags decide whether the group may be skipped
            val parametersChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(parametersChanged, forceFlag)) {
                val message = data.visuals.message
                TextKt.Text_Nvy7gAk(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, gapComposer, 0, 0, 262142)
            } else {
                gapComposer.skipToGroupEnd()
            }
        } else {
            // The shared content lambda receives the data plus a changed flag of 0, so it decides
            // skipping on its own.
            val lambda: ComposableLambdaImpl = CardKt.`_lambda$_1548712596`
            val parametersChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(parametersChanged, forceFlag)) {
                lambda.invoke(data, gapComposer, 0)
            } else {
                gapComposer.skipToGroupEnd()
            }
        }
    }
}
