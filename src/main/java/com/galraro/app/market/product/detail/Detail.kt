package com.galraro.app.market.product.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galraro.app.market.product.detail.ProductDetailComposer.Detail")
data class Detail(val slug: String)
