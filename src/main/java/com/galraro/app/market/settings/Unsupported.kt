package com.galraro.app.market.settings

/**
 * Singleton outcome with no payload, distinct from Exit and Update.
 */
object Unsupported : UpgradeResponse()
