/*
 * UrlTriggerController with both path triggers null; the listener argument is not stored.
 */
package com.galraro.sdk.logic.web

class PaypalTriggerController(listener: ResultListener?) : UrlTriggerController {
    override val firstPathTrigger: Nothing? = null
    override val successPathTrigger: Nothing? = null
}
