/*
 * Singleton UpgradeResponse outcome named NoAction, which carries no data.
 */
package com.galraro.sdk.logic.start

object NoAction : UpgradeResponse()
