/*
 * Singleton UpgradeResponse outcome named Exit, which carries no data.
 */
package com.galraro.sdk.logic.start

object Exit : UpgradeResponse()
