/*
 * Constraint blocks for a ConstraintLayout grid of sections, each placing the element it is
 * applied to relative to one captured reference. The integer variant chooses the block, and any
 * value above 4 takes the last one.
 */
package com.galraro.app.market.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint blocks of the sections grid, each placing an element relative to [layout];
 * [variant] selects the block.
 */
class RowComposerKtSectionsRowLayoutGridConstraints(
    @JvmField val layout: ConstrainedLayoutReference,
    @JvmField val variant: Int,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        val constrainedLayoutReference = layout
        when (variant) {
            // A 1 dp wide vertical line just to the right of the reference, stretched between its
            // top and bottom.
            0 -> {
                constrain.start.linkTo(constrainedLayoutReference.end)
                constrain.top.linkTo(constrainedLayoutReference.top)
                constrain.bottom.linkTo(constrainedLayoutReference.bottom)
                constrain.height = Dimension.fillToConstraints
                constrain.width = Dimension.value(1.dp)
            }
            1 -> {
                // Only the top is pinned, directly below the reference; the other edges keep their
                // defaults.
                constrain.top.linkTo(constrainedLayoutReference.bottom)
            }
            2 -> {
                // Aligns the element's top-end corner with the reference's top-end corner.
                constrain.top.linkTo(constrainedLayoutReference.top)
                constrain.end.linkTo(constrainedLayoutReference.end)
            }
            3 -> {
                // Fills the parent's width and the space from the parent's top down to the
                // reference's top.
                val parent = constrain.parent
                constrain.start.linkTo(parent.start)
                constrain.end.linkTo(parent.end)
                constrain.top.linkTo(parent.top)
                constrain.bottom.linkTo(constrainedLayoutReference.top)
                constrain.height = Dimension.fillToConstraints
                constrain.width = Dimension.fillToConstraints
            }
            4 -> {
                constrain.width = Dimension.fillToConstraints
                constrain.start.linkTo(constrainedLayoutReference.start)
                constrain.end.linkTo(constrainedLayoutReference.end)
                // Spans the reference's width and sits 6 dp above its bottom edge.
                constrain.bottom.linkTo(constrainedLayoutReference.bottom, 6.dp)
            }
            else -> {
                // Keeps its own size and is centred on the reference in both directions, because
                // each pair of opposite edges is linked to the same reference.
                constrain.width = Dimension.wrapContent
                constrain.height = Dimension.wrapContent
                constrain.start.linkTo(constrainedLayoutReference.start)
                constrain.end.linkTo(constrainedLayoutReference.end)
                constrain.bottom.linkTo(constrainedLayoutReference.bottom)
                constrain.top.linkTo(constrainedLayoutReference.top)
            }
        }
    }
}
