/*
 * Adds an ink infix to Stamp that runs the config block once and registers a StampProvider.
 */
package com.galraro.sdk.network.auth

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
infix fun Stamp.ink(block: StampConfig.() -> Unit) {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val config = StampConfig()
    config.block()

    // Without a loadInk call, the loader passed here returns null.
    providers += StampProvider(
        config._loadInk,
        config._sendWithoutRequest,
    )

}
