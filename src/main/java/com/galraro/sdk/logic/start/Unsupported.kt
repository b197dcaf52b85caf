/*
 * Singleton UpgradeResponse outcome named Unsupported, which carries no data.
 */
package com.galraro.sdk.logic.start

object Unsupported : UpgradeResponse()
