/*
 * Callbacks that open or close comments by setting the model's showComments flag.
 */
package com.galraro.app.market.listing

internal fun showComments(model: ListingViewModel): () -> Unit = {
    model.showComments.value = true
}

internal fun hideComments(model: ListingViewModel): () -> Unit = {
    model.showComments.value = false
}
