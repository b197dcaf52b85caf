package com.galraro.app.market.settings

/**
 * Singleton outcome with no payload; one shared instance.
 */
object Update : UpgradeResponse()
