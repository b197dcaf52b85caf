/*
 * Maps the user JSON object to User and back, using one adapter per value type that is taken from
 * Moshi at construction and reused on every call. fromJson reads up to twelve known keys into
 * nullable locals and clears a mask bit for each key it sees. It then builds User from those
 * locals with fallbacks and conversions, and sets isCurrentUser afterwards because that property
 * is assigned outside the constructor call. toJson writes all twelve keys every time and turns
 * Image and Instant values back into plain strings, so a single image url appears under both
 * profile_image and image.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.time.Instant

@Suppress("unused")
class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Index order here fixes both the when branches and the mask bits: code is bit 0 through
     * stats at bit 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "location",
        "country", "flag", "display_name", "profile_image", "image", "is_trusted", "date_joined",
        "ratings", "currentUser", "stats")

    /**
     * One nullable String adapter serves code, location, country, flag, display_name,
     * profile_image and date_joined, so each of these keys accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    /**
     * Built for the primitive boolean type and shared by is_trusted and currentUser.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "trusted")

    private val nullableRatingsAdapter: JsonAdapter<Ratings?> = moshi.adapter(Ratings::class.java,
        emptySet(), "ratings")

    private val nullableStatsItemAdapter: JsonAdapter<StatsItem?> = moshi.adapter(StatsItem::class.java,
        emptySet(), "stats")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("User")
        .append(')') }

    /**
     * Strings, image, ratings and stats accept JSON null, but is_trusted and currentUser must be
     * true or false when present.
     */
    override fun fromJson(reader: JsonReader): User {
        // The locals hold the raw JSON forms: flag, profile_image and date_joined stay strings
        // here and become Image or Instant only when User is built.
        var code: String? = null
        var location: String? = null
        var country: String? = null
        var flag: String? = null
        var displayName: String? = null
        var profileImage: String? = null
        var image: Image? = null
        // Both booleans start as false, so an absent is_trusted or currentUser gives false.
        var trusted: Boolean? = false
        var joinDate: String? = null
        var ratings: Ratings? = null
        var currentUser: Boolean? = false
        var stats: StatsItem? = null
        // A cleared bit marks a property present in the JSON; the others get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    location = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    country = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    flag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    displayName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    profileImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    image = this.nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Unlike the string fields, a null here stops parsing with an error that names
                    // both the property trusted and the JSON key is_trusted.
                    trusted = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trusted",
                        "is_trusted", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    joinDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    ratings = this.nullableRatingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    currentUser = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUser",
                        "currentUser", reader)
                    // Bit 10 for currentUser.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    stats = this.nullableStatsItemAdapter.fromJson(reader)
                    // Bit 11 for stats; with every key present the mask is -4096, meaning no
                    // defaults are used.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        return User(
            code = code ?: "",
            location = location,
            country = country,
            flag = flag?.let { Image(url = it) },
            displayName = displayName,
            image = image ?: profileImage?.let { Image(url = it) },
            trusted = trusted ?: false,
            joinDate = joinDate?.let { Instant.parse(it) },
            ratings = ratings,
            stats = stats
        ).also { it.isCurrentUser = currentUser ?: false }
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("location")
        this.nullableStringAdapter.toJson(writer, value.location)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value.country)
        writer.name("flag")
        // flag is written as its url string, the same shape that fromJson expects, so a flag
        // survives a round trip.
        this.nullableStringAdapter.toJson(writer, value.flag?.url)
        writer.name("display_name")
        this.nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("profile_image")
        // profile_image is filled from the image url, not from a stored field, and on reading back
        // the non-null image object takes precedence over it.
        this.nullableStringAdapter.toJson(writer, value.image?.url)
        writer.name("image")
        this.nullableImageAdapter.toJson(writer, value.image)
        writer.name("is_trusted")
        this.booleanAdapter.toJson(writer, value.trusted)
        writer.name("date_joined")
        // Instant.toString gives the ISO 8601 text that Instant.parse accepts in fromJson.
        this.nullableStringAdapter.toJson(writer, value.joinDate?.toString())
        writer.name("ratings")
        this.nullableRatingsAdapter.toJson(writer, value.ratings)
        writer.name("currentUser")
        // currentUser is written from the mutable isCurrentUser property, which fromJson sets in
        // its also block.
        this.booleanAdapter.toJson(writer, value.isCurrentUser)
        writer.name("stats")
        this.nullableStatsItemAdapter.toJson(writer, value.stats)
        writer.endObject()
    }
}
