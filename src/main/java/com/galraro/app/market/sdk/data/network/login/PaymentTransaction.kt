/*
 * Holds a sale code, a temporary sale code and a confirmation flag.
 */
package com.galraro.app.market.sdk.data.network.login

class PaymentTransaction(
    private val userConfirmationRequired: Boolean,
    val saleCode: String?,
    private val tempSaleCode: String?
)
