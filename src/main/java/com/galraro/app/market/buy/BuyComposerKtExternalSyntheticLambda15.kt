/*
 * Constrains an item against two stored references. Its vertical position comes from reference,
 * and in every branch its end lines up with reference2's end. classId 1 to 3 put the top below
 * reference's bottom with margins of 12, 12 and 16. classId 4, 5 and every other value, 0
 * included, align the item's baseline with reference's baseline.
 */
package com.galraro.app.market.buy

import androidx.constraintlayout.compose.`BaselineAnchorable$_CC`
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BuyComposerKtExternalSyntheticLambda15(
    val reference: ConstrainedLayoutReference,
    val reference2: ConstrainedLayoutReference,
    val classId : Int
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainscope: ConstrainScope) {
        when (classId) {
            1 -> {
                // The second 12 is the gone margin, which ConstraintLayout uses instead of the
                // first when reference is gone. This is the only branch that sets one.
                constrainscope.top.linkTo_VpY3zN4(reference.bottom, 12.0f, 12.0f)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference2.end, 0.0f, 6)
            }
            2 -> {
                // Same constraints as branch 1 but with no gone margin, so the 12 gap applies only
                // while reference is laid out.
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_2`(constrainscope.top, reference.bottom, 12.0f, 4)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference2.end, 0.0f, 6)
            }
            3 -> {
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_2`(constrainscope.top, reference.bottom, 16.0f, 4)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference2.end, 0.0f, 6)
            }
            4 -> {
                // Branches 4, 5 and else run identical statements, so the layout is the same
                // whichever of those classId values was stored.
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default`(constrainscope.baseline, reference.baseline)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference2.end, 0.0f, 6)
            }
            5 -> {
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default`(constrainscope.baseline, reference.baseline)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference2.end, 0.0f, 6)
            }
            else -> {
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default`(constrainscope.baseline, reference.baseline)
                `BaselineAnchorable$_CC`.`linkTo_VpY3zN4$default_3`(constrainscope.end, reference2.end, 0.0f, 6)
            }
        }
    }
}
