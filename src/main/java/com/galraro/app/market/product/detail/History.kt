package com.galraro.app.market.product.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galraro.app.market.product.detail.ProductHistoryComposer.History")
data class History(val slug: String)
