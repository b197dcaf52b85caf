/*
 * Applies one of two sets of constraints to the ConstrainScope it receives, both positioned
 * against the single stored reference. classId 0 selects the first set, and any other value
 * selects the second.
 */
package com.galraro.app.market.buy

import androidx.constraintlayout.compose.`BaselineAnchorable$_CC`
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BuyComposerKtExternalSyntheticLambda14(
    val reference: ConstrainedLayoutReference,
    val classId : Int
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainscope: ConstrainScope) {
        when (classId) {
            // Linking top to top and bottom to bottom centres the item vertically on the
            // reference. Linking end to the reference's start with a margin of 16 places it before
            // the reference.
            0 -> {
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_2`(constrainscope.bottom, reference.bottom, 0.0f, 6)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_2`(constrainscope.top, reference.top, 0.0f, 6)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference.start, 16.0f, 4)
            }
            else -> {
                // Places the item 12 below the reference's bottom and lines up its end with the
                // reference's end.
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_2`(constrainscope.top, reference.bottom, 12.0f, 4)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference.end, 0.0f, 6)
            }
        }
    }

}
