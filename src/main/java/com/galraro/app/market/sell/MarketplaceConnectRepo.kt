/*
 * The linked check runs first and returns "authed" early, so the link is only requested for an
 * account that is not linked. Errors from either call reach the caller.
 */
package com.galraro.app.market.sell

import com.galraro.sdk.network.user.UserRepo

/**
 * Whether the seller's PayPal account is linked for marketplace payouts: "authed" when it is,
 * "emailVerification" when PayPal still waits for the seller to confirm the account's e-mail,
 * else the page where the seller links the account.
 */
class MarketplaceConnectRepo(private val userRepo: UserRepo) {

    suspend fun getPaypalMarketplacesLink(): String? {
        if (userRepo.isPaypalAccountLinked().success) return "authed"
        val link = userRepo.getPaypalMarketplacesLink()
        return if (link.userConfirmationRequired) "emailVerification" else link.url
    }
}
