package com.galraro.app.market.compose

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block that leaves the reference with its default constraints. */
object RowComposerKtSectionsRowLayoutGridLambda : Function1<ConstrainScope, Unit> {

    /**
     * The body is empty on purpose, so the reference keeps ConstraintLayout's default placement.
     */
    override fun invoke(constraintSet: ConstrainScope) {
    }
}
