package com.galraro.app.market.settings

/**
 * Only outcome carrying data; each instance holds its own version.
 */
class ShowBanner(val version: Int) : UpgradeResponse()
