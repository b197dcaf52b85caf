/*
 * Turns a (Composer, Int) call into one of three composable bodies, chosen by the classId fixed at
 * construction. Case 0 draws an icon button whose click wrapper around action is remembered across
 * compositions, with content built from ListingComposerLambda1(number). Case 1 hands action to
 * OnPlatformWindowBoundsChange. Any other classId renders CommentButton. The three constructor
 * values are the only state, and they never change after construction.
 */
package com.galraro.app.market.listing

import androidx.compose.material3.IconButton
import androidx.compose.material3.OnPlatformWindowBoundsChange
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda

import okhttp3.`Handshake$$ExternalSyntheticLambda0`

// classId picks which of the merged lambda bodies runs
class ListingComposerLambda74(
    private val action: () -> Unit,
    private val number: Int,
    private val classId: Int
) : (Any?, Any?) -> Any {

    // Always builds the comment button body; the last argument is ignored
    constructor(number: Int, action: () -> Unit, unused: Int) : this(action, number, 2)

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val integer = p2 as Int
        when (classId) {
            0 -> {
                val intValue = integer
                // The low two bits of the incoming flags decide whether this body may be skipped.
                // For example, flags 6 give 6 and 3 = 2, so z is false, while flags 1 give z true;
                // the lowest bit goes to shouldExecute as well.
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(z, i1)) {
                    val function: Function0<Unit> = action
                    val changed = composer1.changed(function)
                    var obj = composer1.rememberedValue()
                    // The wrapper is rebuilt only when action differs from the one seen in the
                    // last composition, or when nothing has been remembered yet. Otherwise the
                    // stored wrapper is reused, so IconButton receives the same onClick instance.
                    if (changed || obj == Composer.Empty) {
                        obj = `Handshake$$ExternalSyntheticLambda0`(2, function)
                        composer1.updateRememberedValue(obj)
                    }
                    IconButton(
                        obj as Function0<Unit>, null, false, null, null,
                        rememberComposableLambda(863737085, ListingComposerLambda1(number), composer1),
                        composer1, 1572864, 62
                    )
                } else {
                    // When the body does not run, the rest of the group is skipped and the earlier
                    // output stays in place.
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The lowest bit is forced on before the flags are adjusted, so number 4 becomes 5
                // and number 5 stays 5.
                val updateChangedFlags = Updater.updateChangedFlags(number or 1)
                OnPlatformWindowBoundsChange(action, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                val updateChangedFlags = Updater.updateChangedFlags(1)
                // Here number is the first argument to CommentButton, and the flags passed along
                // are the constant 1 rather than anything derived from number.
                CommentButton(number, action, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
