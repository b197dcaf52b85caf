package com.galraro.sdk.data

import com.galraro.sdk.model.Question

// Receives the FAQ search result and ignores it
internal object SearchFaqLambda : Function1<List<Question>, Unit> {
    /**
     * Does nothing with the result, so callers can trigger the search without handling its output.
     */
    override fun invoke(it: List<Question>) {
    }
}
