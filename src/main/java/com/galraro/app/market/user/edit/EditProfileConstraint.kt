package com.galraro.app.market.user.edit

import androidx.constraintlayout.compose.ConstrainScope

// Constraint block that applies no constraints.
object EditProfileConstraint: Function1<ConstrainScope, Unit> {
    /**
     * Empty on purpose, so the referenced element stays unconstrained.
     */
    override fun invoke(scope: ConstrainScope)
    {

    }
}
