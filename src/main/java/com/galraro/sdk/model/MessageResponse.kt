/*
 * Serializable holder for a single message text, which may be null.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class MessageResponse(val message: String?)
