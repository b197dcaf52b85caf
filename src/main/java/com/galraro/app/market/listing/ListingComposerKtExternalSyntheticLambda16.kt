/*
 * Fills a column with one of two listing sections chosen by classId. Case 0 shows the shipping
 * attribute lines built from the captured listing and then the listing's shipping description. Any
 * other classId shows only the return description. Both cases first work out whether the column
 * scope changed and then let the composer skip the body when nothing forces it to run.
 */
package com.galraro.app.market.listing

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import com.galraro.sdk.model.Listing

class `ListingComposerKt$$ExternalSyntheticLambda16`(@JvmField val `f$0`: Listing, classId: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * scopeArg must be a ColumnScopeInstance and flagsArg an Int, or the casts throw.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val columnScope = scopeArg as ColumnScopeInstance
                val composer = composerArg as Composer
                var intValue = flagsArg as Int
                // When bits 2 and 4 are both clear, the caller has not said whether the scope
                // changed. In that case the composer is asked directly, and 4 is set for changed
                // or 2 for unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as GapComposer).changed(columnScope)) 4 else 2)
                }
                val gapComposer = composer as GapComposer
                // The body may be skipped only when the masked bits equal exactly 18. For example,
                // flags 18 gives 18, so it may skip, while flags 20 (scope changed) gives 20 and
                // 19 = 16, which is not 18, so the body runs.
                if (!gapComposer.shouldExecute((intValue and 19) != 18, intValue and 1)) {
                    gapComposer.skipToGroupEnd()
                } else {
                    val listing = `f$0`
                    // Only the first line depends on the listing. The other four lines are always
                    // the same, so every listing shows them.
                    ListingComposerKt.PropertyAttributesDescription(
                        columnScope,
                        listOf(
                            "Ships from " + listing.shipLocation,
                            "Ships in 2 business days",
                            "Tracking",
                            "Insurance",
                            "Ships anywhere in the U.S.",
                        ),
                        gapComposer,
                        intValue and 14,
                    )
                    val shippingDescription = listing.shippingDescription
                    // A null description still opens a group with its own key and leaves it empty.
                    // That way, a switch between null and text replaces the group cleanly, and the
                    // single end(false) below closes whichever group was opened.
                    if (shippingDescription == null) {
                        gapComposer.startReplaceGroup(-294069909)
                    } else {
                        gapComposer.startReplaceGroup(-294069908)
                        ListingComposerKt.ExpandableText(
                            columnScope,
                            shippingDescription,
                            OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 12.0f, 0.0f, 2),
                            gapComposer,
                            (intValue and 14) or 384,
                        )
                    }
                    gapComposer.end(false)
                }
                return Unit
            }
            else -> {
                val columnScope = scopeArg as ColumnScopeInstance
                val composer = composerArg as Composer
                var intValue = flagsArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as GapComposer).changed(columnScope)) 4 else 2)
                }
                val gapComposer = composer as GapComposer
                if (!gapComposer.shouldExecute((intValue and 19) != 18, intValue and 1)) {
                    gapComposer.skipToGroupEnd()
                } else {
                    // Follows the same null-guarded group pattern as the shipping description,
                    // with its own pair of keys.
                    val returnDescription = `f$0`.returnDescription
                    if (returnDescription == null) {
                        gapComposer.startReplaceGroup(-835221438)
                    } else {
                        gapComposer.startReplaceGroup(-835221437)
                        ListingComposerKt.ExpandableText(
                            columnScope,
                            returnDescription,
                            OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 12.0f, 0.0f, 2),
                            gapComposer,
                            (intValue and 14) or 384,
                        )
                    }
                    gapComposer.end(false)
                }
                return Unit
            }
        }
    }
}
