package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required; action_name in JSON maps to actionName.
 */
@Serializable
class NextStep(
	val step: String,
	@SerialName(value = "action_name") val actionName: String,
	val text: String
)
