/*
 * Keeps a UserRepo privately; no member here uses it.
 */
package com.galraro.sdk.logic.paypal

import com.galraro.sdk.network.user.UserRepo

class PaypalMarketplaceConnect(
    private val repo: UserRepo,
)
