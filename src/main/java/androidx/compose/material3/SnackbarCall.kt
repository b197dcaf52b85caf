/*
 * Captures every argument of one Snackbar call and replays that call each time the composer
 * invokes it, so the snackbar can be recomposed without its original caller.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Restarts the Snackbar composition with the captured arguments.
class SnackbarCall(
    @JvmField val data: SnackbarHostState.SnackbarDataImpl,
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val actionContentColor: Long,
    @JvmField val actionColor: Long,
    @JvmField val dismissActionContentColor: Long,
    @JvmField val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the captured flags are reused with bit 0 set, the
        // force bit that shouldExecute reads elsewhere here.
        val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
        SnackbarKt.Snackbar_sDKtq54(
            data,
            modifier,
            shape,
            containerColor,
            contentColor,
            actionContentColor,
            actionColor,
            dismissActionContentColor,
            composer,
            updateChangedFlags,
        )
    }
}
