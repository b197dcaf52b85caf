package com.galraro.app.market.settings

/**
 * Closed set of outcomes, so a when over it can be exhaustive without an else branch.
 */
sealed class UpgradeResponse
