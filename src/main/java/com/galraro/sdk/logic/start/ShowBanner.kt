package com.galraro.sdk.logic.start

/**
 * Shows an upgrade banner.
 */
internal class ShowBanner(val version: Int) : UpgradeResponse()
