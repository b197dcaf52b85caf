/*
 * Singleton UpgradeResponse outcome named ForceUpdate, which carries no data.
 */
package com.galraro.sdk.logic.start

object ForceUpdate : UpgradeResponse()
