/*
 * Single-method listener that receives the Product object itself, not a position or an id.
 */
package com.galraro.sdk.ui.listener

import com.galraro.sdk.model.Product

interface OnProductSelectedListener {

    /**
     * Called for both selecting and deselecting; selected holds the product's new state.
     */
    fun onProductSelected(product: Product, selected: Boolean)

}
