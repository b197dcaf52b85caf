/*
 * Each web flow implements this; both segments are nullable, so a flow may leave either unset.
 */
package com.galraro.sdk.logic.web

/**
 * The path segments that end a web flow: the first segment of the URL and a segment that marks
 * success (see extractInfoFromUrl).
 */
interface UrlTriggerController {
    val firstPathTrigger: String?
    val successPathTrigger: String?
}
