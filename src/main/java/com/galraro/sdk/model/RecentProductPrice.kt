/*
 * Pairs a name with its RecentPrice data as a kotlinx-serializable value.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class RecentProductPrice(val data: RecentPrice, val name: String)
