/*
 * Pins a composable's start, end and bottom edges to its parent with zero margin and leaves the
 * top edge free.
 */
package com.galraro.app.market.summary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object ConstrainParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) { val start = scope.start; val parent = scope.parent; start.linkTo(parent.start, 0.dp); val end = scope.end; end.linkTo(parent.end, 0.dp); val bottom = scope.bottom; bottom.linkTo(parent.bottom, 0.dp) }
}
