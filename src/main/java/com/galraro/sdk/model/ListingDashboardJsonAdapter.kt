/*
 * Converts between a ListingDashboard and a JSON object holding four UserListingsPreview sections,
 * passing each section to one nested adapter obtained from Moshi. fromJson fills four nullable
 * locals as keys arrive and skips unknown keys. It builds the result only after the object closes.
 * toJson writes the four sections in a fixed order. Several JSON keys differ from the property
 * names, such as "open_sales" for activeSales and "recent_purchases" for purchases.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ListingDashboard].
 */
class ListingDashboardJsonAdapter(moshi: Moshi) : JsonAdapter<ListingDashboard>() {

    /**
     * The position of each key sets the selectName result, from "recent_purchases" at 0 to
     * "subscriptions" at 3, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "recent_purchases", "active_listings", "open_sales", "subscriptions"
    )
    /**
     * One adapter instance is reused for all four sections because each section has the same type.
     */
    private val userListingsPreviewAdapter: JsonAdapter<UserListingsPreview> =
        moshi.adapter(UserListingsPreview::class.java, emptySet(), "purchases")

    override fun toString(): String = "GeneratedJsonAdapter(ListingDashboard)"

    override fun fromJson(reader: JsonReader): ListingDashboard {
        var purchases: UserListingsPreview? = null
        var activeListings: UserListingsPreview? = null
        var activeSales: UserListingsPreview? = null
        var subscriptions: UserListingsPreview? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchases = userListingsPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchases", "recent_purchases", reader)
                1 -> activeListings = userListingsPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeListings", "active_listings", reader)
                // Errors carry both names, the Kotlin property first and the JSON key second, for
                // example activeSales with open_sales.
                2 -> activeSales = userListingsPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeSales", "open_sales", reader)
                3 -> subscriptions = userListingsPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing sections are checked in argument order, so the first absent one throws. Example:
        // a body with only "subscriptions" reports "recent_purchases".
        return ListingDashboard(
            purchases = purchases ?: throw Util.missingProperty("purchases", "recent_purchases", reader),
            activeListings = activeListings ?: throw Util.missingProperty("activeListings", "active_listings", reader),
            activeSales = activeSales ?: throw Util.missingProperty("activeSales", "open_sales", reader),
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader)
        )
    }

    /**
     * A non-null value writes all four keys. There is no branch that omits a section.
     */
    override fun toJson(writer: JsonWriter, value: ListingDashboard?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recent_purchases")
        userListingsPreviewAdapter.toJson(writer, value.purchases)
        writer.name("active_listings")
        userListingsPreviewAdapter.toJson(writer, value.activeListings)
        writer.name("open_sales")
        userListingsPreviewAdapter.toJson(writer, value.activeSales)
        writer.name("subscriptions")
        userListingsPreviewAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }
}
