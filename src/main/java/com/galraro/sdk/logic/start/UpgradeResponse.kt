package com.galraro.sdk.logic.start

/**
 * Sealed, so a when over the outcomes can be exhaustive without an else branch.
 */
sealed class UpgradeResponse

/** The same outcomes, under the name the update dialog uses. */
typealias UpdateOptions = UpgradeResponse
