/*
 * Exception whose message returns text later set via setMessage, otherwise the constructor
 * message.
 */
package com.galraro.sdk.model

class UserError(message: String?, val success: Boolean? = false) : Exception(message) {
    override val message: String?
        get() = messageText ?: super.message

    fun setMessage(message: String?) {
        this.messageText = message
    }

    private var messageText: String? = null
}
