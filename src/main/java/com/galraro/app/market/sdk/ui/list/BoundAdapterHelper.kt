package com.galraro.app.market.sdk.ui.list

import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.sdk.model.Product

//86 is the binding variable id of the product
fun AdapterViewHolder.bindData(product: Product?) {
    // Binding variable 86 takes the product.
    bindData(86, product)
}

//63 is the binding variable id of the click listener
fun AdapterViewHolder.bindListener(listener: PassThroughListener?) {
    // This goes through the general bindData, so it also sets the view click again when a listener
    // is present.
    bindData(63, listener)
}
