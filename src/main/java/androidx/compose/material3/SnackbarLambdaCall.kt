/*
 * Captures the arguments of the Snackbar overload that takes separate action, dismiss action and
 * content lambdas, and replays that call whenever the composer invokes it. No field changes after
 * construction, so each replay composes with identical arguments.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Restarts the Snackbar composition with the captured arguments.
class SnackbarLambdaCall(
    @JvmField val modifier: Modifier,
    @JvmField val action: Function2<Composer, Int, Unit>,
    @JvmField val dismissAction: Function2<Composer, Int, Unit>,
    @JvmField val shape: Shape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val actionContentColor: Long,
    @JvmField val actionColor: Long,
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument goes unused; the flags captured at construction are reused with bit
        // 0 forced on, e.g. 6 becomes 7.
        val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
        SnackbarKt.Snackbar_eQBnUkQ(
            modifier,
            action,
            dismissAction,
            shape,
            containerColor,
            contentColor,
            actionContentColor,
            actionColor,
            content,
            composer,
            updateChangedFlags,
        )
    }
}
