package com.galraro.sdk.logic.start

/**
 * Sealed, so a when over the outcomes can be exhaustive without an else branch.
 */
internal sealed class UpgradeResponse
