package com.galraro.sdk.model.room

import androidx.room.TypeConverter
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Variant
import com.galraro.sdk.model.Variation
import java.math.BigDecimal
import java.util.Date

/**
 * room database converters
 */
class Converters {
    /**
     * long to date
     * @param value millis
     * @return date
     */
    @TypeConverter
    fun fromTimestamp(value: Long): Date {
        // The value is read as milliseconds since the epoch, the same unit dateToTimestamp writes.
        return Date(value)
    }

    /**
     * date to long
     * @param date date
     * @return millis
     */
    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
        return date.time
    }

    /**
     * bigdecimal to double
     * @param value big decimal
     * @return double
     */
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal): Double {
        // The value may be rounded to the nearest double, so digits beyond double precision are
        // lost when it is stored.
        return value.toDouble()
    }

    /**
     * double to bigdecimal
     * @param number double
     * @return big decimal
     */
    @TypeConverter
    fun toBigDecimal(number: Double): BigDecimal {
        // valueOf goes through Double.toString, so 0.1 comes back as 0.1 rather than
        // 0.1000000000000000055511151231257827.
        return BigDecimal.valueOf(number)
    }

    /**
     * json to variation list
     * @param gson json
     * @return list
     */
    @TypeConverter
    fun toVariationList(gson: String): List<Variation> {
        return emptyList()
    }

    /**
     * json to variant list
     * @param gson json
     * @return list
     */
    @TypeConverter
    fun toVariantList(gson: String): List<Variant> {
        return emptyList()
    }

    /**
     * json to image list
     * @param gson json
     * @return list
     */
    @TypeConverter
    fun toImageList(gson: String): List<Image> {
        return emptyList()
    }

    /**
     * json to string list
     * @param gson json
     * @return list
     */
    @TypeConverter
    fun toStringList(gson: String): List<String> {
        return emptyList()
    }

    /**
     * list to image array json
     * @param value list
     * @return json
     */
    @TypeConverter
    fun fromImageList(value: List<Image>): String {
        return ""
    }

    /**
     * list to string array json
     * @param value list
     * @return json
     */
    @TypeConverter
    fun fromStringList(value: List<String>): String {
        return ""
    }

    /**
     * list to variant array json
     * @param value list
     * @return json
     */
    @TypeConverter
    fun fromVariantList(value: List<Variant>): String {
        return ""
    }

    /**
     * list to variation array json
     * @param value list
     * @return json
     */
    @TypeConverter
    fun fromVariationList(value: List<Variation>): String {
        return ""
    }
}
