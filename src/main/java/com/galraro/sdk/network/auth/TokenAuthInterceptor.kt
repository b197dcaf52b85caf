/*
 * Adds a token infix to Ktor's AuthConfig that configures a TokenAuthConfig and registers a
 * TokenAuthProvider.
 */
package com.galraro.sdk.network.auth

import io.ktor.client.plugins.auth.AuthConfig
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
infix fun AuthConfig.token(block: TokenAuthConfig.() -> Unit) {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val config = TokenAuthConfig()
    config.block()

    // realm is a val initialized to null, so it is always null here.
    providers += TokenAuthProvider(
        config._loadToken,
        config._sendWithoutRequest,
        config.realm
    )

}
