package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the set of user actions available on a listing.
 *
 * @property edit Whether the listing can be edited.
 * @property extend Whether the listing can be extended.
 * @property deactivate Whether the listing can be deactivated.
 * @property reactivate Whether the listing can be reactivated.
 * @property comment Whether the listing can be commented on.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class ListingActions(
    @SerialName("can_edit")
    public val edit: Boolean = true,
    @SerialName("can_extend")
    public val extend: Boolean,
    @SerialName("can_deactivate")
    public val deactivate: Boolean,
    @SerialName("can_reactivate")
    public val reactivate: Boolean,
    @SerialName("can_comment")
    public val comment: Boolean = true,
)
