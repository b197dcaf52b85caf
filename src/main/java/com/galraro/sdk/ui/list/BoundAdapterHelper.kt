/*
 * Shortcuts that bind a product, device or pass-through listener to a row under fixed binding
 * variable ids.
 */
package com.galraro.sdk.ui.list

import com.galraro.sdk.model.Device
import com.galraro.sdk.model.Product
import com.galraro.sdk.ui.BR
import com.galraro.sdk.ui.listener.PassThroughListener

internal fun AdapterViewHolder.bindData(product: Product?)
{
    bindData(BR.product, product)
}

internal fun AdapterViewHolder.bindData(device: Device?)
{
    bindData(BR.device, device)
}

internal fun AdapterViewHolder.bindListener(listener: PassThroughListener?)
{
    bindData(BR.listener, listener)
}
