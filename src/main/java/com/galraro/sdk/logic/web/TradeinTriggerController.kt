/*
 * Same null triggers as PaypalTriggerController, but the listener defaults to null.
 */
package com.galraro.sdk.logic.web

class TradeinTriggerController(listener: ResultListener? = null)  : UrlTriggerController {
    override val firstPathTrigger: Nothing? = null
    override val successPathTrigger: Nothing? = null
}
