/*
 * Converts Shipment objects to and from JSON with Moshi. fromJson fills six constructor fields and
 * records in mask0 which of them appeared. It then creates the object through a cached reflective
 * constructor that applies defaults for the rest. Afterwards it assigns the mutable carrier,
 * comment and tracking properties, but only for keys that appeared. toJson writes all nine
 * properties under their JSON names, such as from_user for user and shipping_company for carrier.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ShipmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Shipment>() {
  /**
   * Positions in this list are the branch numbers in fromJson, and indexes 0 to 5 are also the
   * mask0 bits for the matching constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_user",
      "from_role", "date_shipped", "status", "tracking_url", "is_active", "shipping_company",
      "comment", "tracking_number")

  private val nullableUserAdapter: JsonAdapter<User?> =
      moshi.adapter<User?>(User::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "role")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter<Date?>(Date::class.java, emptySet(), "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<Shipment>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Shipment").append(')')
  }

  override fun fromJson(reader: JsonReader): Shipment {
    var user: User? = null
    var role: String? = null
    var date: Date? = null
    var status: String? = null
    var trackingUrl: String? = null
    // is_active may be absent but not null; an absent key leaves bit 5 set, so the constructor's
    // default replaces this false.
    var active: Boolean? = false
    var carrier: String? = null
    // These flags tell an absent key apart from an explicit null, since both leave the value
    // itself null.
    var carrierSet = false
    var comment: String? = null
    var commentSet = false
    var tracking: String? = null
    var trackingSet = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            user = nullableUserAdapter.fromJson(reader)
            // Clearing a bit keeps the value just read: if only from_user and is_active appear,
            // mask0 goes from -1 to -2, then to -34 once bit 5 is cleared.
            mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            role = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
            date = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
            status = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
            trackingUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
            active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                "is_active", reader)
            mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
            carrier = nullableStringAdapter.fromJson(reader)
            carrierSet = true
        }
        7 -> {
            comment = nullableStringAdapter.fromJson(reader)
            commentSet = true
        }
        8 -> {
            tracking = nullableStringAdapter.fromJson(reader)
            trackingSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looks up once the constructor that takes the six properties, the int mask and the marker,
    // then reuses it from constructorRef.
    val localConstructor: Constructor<Shipment> = this.constructorRef ?: Shipment::class.java.getDeclaredConstructor(User::class.java, String::class.java, Date::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker; carrier, comment and tracking are not constructor
    // parameters, so they start with Shipment's own initial values.
    val result = localConstructor.newInstance(user, role, date, status, trackingUrl, active, mask0,
        null)
    result.carrier = if (carrierSet) carrier else result.carrier
    // With "comment": null in the JSON the property is set to null; without the key it keeps the
    // value the constructor gave it.
    result.comment = if (commentSet) comment else result.comment
    result.tracking = if (trackingSet) tracking else result.tracking
    return result
  }

  /**
   * Writes every property, null ones included, in the same order as the options list; a null
   * Shipment is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value: Shipment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_user")
    nullableUserAdapter.toJson(writer, value.user)
    writer.name("from_role")
    nullableStringAdapter.toJson(writer, value.role)
    writer.name("date_shipped")
    nullableDateAdapter.toJson(writer, value.date)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("tracking_url")
    nullableStringAdapter.toJson(writer, value.trackingUrl)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("shipping_company")
    nullableStringAdapter.toJson(writer, value.carrier)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("tracking_number")
    nullableStringAdapter.toJson(writer, value.tracking)
    writer.endObject()
  }
}
