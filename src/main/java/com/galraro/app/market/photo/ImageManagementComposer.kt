/*
 * Holds Manage, a serializable data class carrying one code string.
 */
package com.galraro.app.market.photo

import kotlinx.serialization.Serializable

object ImageManagementComposer{
    @Serializable
    data class Manage(val code:String)
}
