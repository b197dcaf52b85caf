/*
 * saleRepo is built over saleService, so reaching the repo first creates the service as well;
 * client defaults to globalClient.
 */
package com.galraro.sdk.network.sale

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the sale service and repo on the app's client; each is created on first access and reused.
 */
class SaleFactory(val client: HttpClient = globalClient) {
    val saleService by lazy { SaleService(client) }
    val saleRepo by lazy { SaleRepo(saleService) }
}
