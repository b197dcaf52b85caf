/*
 * Wraps one FilterParameters so it serializes as a single nested field.
 */
package com.galraro.app.market.section

import kotlinx.serialization.Serializable

@Serializable
internal data class SectionFilters(val parameters: FilterParameters)
