/*
 * Shorthands that bind a product or a pass-through listener into a row through generated BR
 * variable ids.
 */
package com.galraro.app.market.sdk.ui.list

import com.galraro.app.market.BR
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.sdk.model.Product

fun AdapterViewHolder.bindData(product: Product?) {
    bindData(BR.product, product)
}

fun AdapterViewHolder.bindListener(listener: PassThroughListener?) {
    bindData(BR.listener, listener)
}
