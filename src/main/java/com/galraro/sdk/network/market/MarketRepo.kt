/*
 * getHome runs MarketService's home request inside networkFunction rather than calling it
 * directly.
 */
package com.galraro.sdk.network.market

import com.galraro.sdk.model.Row
import com.galraro.sdk.network.networkFunction

class MarketRepo(private val marketService: MarketService) {

    suspend fun getHome(): List<Row> = networkFunction { marketService.getHome() }
}
