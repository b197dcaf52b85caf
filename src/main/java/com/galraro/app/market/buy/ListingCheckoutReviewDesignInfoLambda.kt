/*
 * Wraps a constraint-layout measurer as a one-argument function that installs it on the semantics
 * receiver.
 */
package com.galraro.app.market.buy

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class ListingCheckoutReviewDesignInfoLambda(
    val measurer: Measurer2,
    val classId: Int,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    // Every variant installs the same design info provider.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The measurer itself serves as the provider.
        receiver.designInfoProvider = measurer
    }
}
