/*
 * Renders a captured Property in one of two ways, chosen by classId. Case 0 lists the property's
 * attributes inside a column. The other case places a SelectionContainer inside a row, so the
 * content built by ListingComposerKt$$ExternalSyntheticLambda44 for this property can be selected.
 * Each case checks its flags first and skips the body when the composer allows it.
 */
package com.galraro.app.market.listing

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import com.galraro.sdk.model.Property

class `ListingComposerKt$$ExternalSyntheticLambda22`(@JvmField val `f$0`: Property, classId: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val columnScope = scopeArg as ColumnScopeInstance
                val composer = composerArg as Composer
                var intValue = flagsArg as Int
                // When bits 2 and 4 are both clear, the composer compares the column scope itself
                // and records 4 for changed or 2 for unchanged before the skip test.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as GapComposer).changed(columnScope)) 4 else 2)
                }
                val gapComposer = composer as GapComposer
                // Flags 18 may be skipped, but a changed scope such as flags 20 gives 16 under
                // mask 19 and runs the body.
                if (!gapComposer.shouldExecute((intValue and 19) != 18, intValue and 1)) {
                    gapComposer.skipToGroupEnd()
                } else {
                    val attributes: List<String> = `f$0`.attributes
                    // The attributes list is passed as it stands, so an empty list reaches
                    // PropertyAttributesDescription unchanged.
                    ListingComposerKt.PropertyAttributesDescription(columnScope, attributes, gapComposer, intValue and 14)
                }
                return Unit
            }
            else -> {
                val rowScope = scopeArg as RowScope
                val composer = composerArg as Composer
                val intValue = flagsArg as Int
                val gapComposer = composer as GapComposer
                // The row scope is never compared here, so only bits 0 and 16 decide. For example,
                // flags 16 may skip, while flags 17 runs the body.
                if (!gapComposer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
                    gapComposer.skipToGroupEnd()
                } else {
                    SimpleLayoutKt.SelectionContainer(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1869722420,
                            `ListingComposerKt$$ExternalSyntheticLambda44`(`f$0`, 1, 0.toByte()),
                            gapComposer,
                        ),
                        gapComposer,
                        48,
                    )
                }
                return Unit
            }
        }
    }
}
