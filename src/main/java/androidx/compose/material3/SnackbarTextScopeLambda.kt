/*
 * Composes a text string for a scoped slot: kind 0 shows it as plain Text and ignores the scope,
 * other kinds cast the scope to a tooltip scope and show the text inside PlainTooltip. Both paths
 * skip when the composer reports nothing changed.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt

class SnackbarTextScopeLambda(
    // kind 0: the text shown directly; other kinds: the text shown inside a plain tooltip
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (kind == 0) {
            // Mask 0x11 checks bits 0 and 4: changed = 16 may skip, while 17 or 0 compose.
            val parametersChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(parametersChanged, forceFlag)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    gapComposer, 0, 0, 262142)
            } else {
                gapComposer.skipToGroupEnd()
            }
        } else {
            val tooltipScope = scope as TooltipScopeImpl
            var flags = changed
            // record whether the tooltip scope changed when the caller left it undecided
            if ((flags and 6) == 0) {
                // Bit 8 picks changedInstance over changed for the comparison; the result is
                // stored as 4 when changed, 2 when not.
                val scopeChanged = if ((flags and 8) == 0) {
                    (composer as GapComposer).changed(tooltipScope)
                } else {
                    (composer as GapComposer).changedInstance(tooltipScope)
                }
                flags = flags or (if (scopeChanged) 4 else 2)
            }
            // Example: flags = 16 with an unchanged scope becomes 18, which may skip; a changed
            // scope gives 20 and composes.
            val parametersChanged = (flags and 0x13) != 18
            val forceFlag = flags and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(parametersChanged, forceFlag)) {
                // Only bits 1 to 3 of flags, the scope's change state, are forwarded.
                TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, null, 0.0f, null, 0L, 0L,
                    Expect_jvmKt.rememberComposableLambda(435848468,
                        NavigationBarStringLambda(8, text), gapComposer), gapComposer,
                    (flags and 0xe) or 0x30000000)
            } else {
                gapComposer.skipToGroupEnd()
            }
        }
    }
}
