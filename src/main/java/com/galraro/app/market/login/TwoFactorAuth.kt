package com.galraro.app.market.login

import com.galraro.sdk.model.AuthDevice

/**
 * A log-in waiting for its two-factor code: the address that asked for it and the device the
 * server sent the code to.
 */
data class TwoFactorAuth(
    val email: String,
    val device: AuthDevice,
)
