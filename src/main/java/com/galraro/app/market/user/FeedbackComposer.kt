/*
 * A serializable feedback record with nullable code and name, and business defaulting to false.
 */
package com.galraro.app.market.user

import kotlinx.serialization.Serializable

class FeedbackComposer {
	
	@Serializable data class Feedback(
		val code: String?,
		val name: String?,
		val business: Boolean = false,
	)
	
}
