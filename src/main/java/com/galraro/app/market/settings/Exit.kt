package com.galraro.app.market.settings

/**
 * Singleton outcome; carries no data, compared by identity.
 */
object Exit : UpgradeResponse()
