package com.galraro.sdk.logic.start

/**
 * Shows an upgrade banner.
 */
class ShowBanner(val version: Int) : UpgradeResponse()
