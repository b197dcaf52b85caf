package com.galraro.app.market.settings

/**
 * Singleton outcome with no payload; shared instance for every use.
 */
object NoAction : UpgradeResponse()
