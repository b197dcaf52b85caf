/*
 * Turns kotlinx-datetime Instants into English text with fixed patterns. Only formatDateTime goes
 * through formatRespectingTimeZone and shows the device's current offset. The other formatters
 * call format without an offset, which kotlinx-datetime treats as UTC.
 */
package com.galraro.sdk.logic

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.offsetIn

object DateUtils {

    fun Instant.formatNoDay(): String {
        return this.format(DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_ABBREVIATED)
            chars(" '")
            // With base year 2000, the years 2000 to 2099 print as two digits, so March 2024 gives
            // "Mar '24".
            yearTwoDigits(2000)
        })
    }

    fun Instant.formatOnlyMonth(): String {
        return this.format(DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_ABBREVIATED)
        })
    }

    fun Instant.formatMonthYear(): String {
        return this.format(DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_ABBREVIATED)
            char(' ')
            // Produces text such as "Mar 14, 2024".
            dayOfMonth()
            chars(", ")
            year()
        })
    }

    fun Instant.formatMonthDay(): String {
        return this.format(DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_FULL)
            char(' ')
            dayOfMonth()
        })
    }

    fun Instant.formatDateTime(): String {
        return formatRespectingTimeZone(DateTimeComponents.Format {
            monthName(MonthNames.ENGLISH_FULL)
            char(' ')
            dayOfMonth()
            char(',')
            char(' ')
            year()
            chars(" at ")
            // hour() uses the 24-hour clock, giving text like "March 14, 2024 at 15:30".
            hour()
            char(':')
            minute()
        })
    }

    fun Instant.formatRespectingTimeZone(format: DateTimeFormat<DateTimeComponents>): String {
        // The offset is looked up for this particular instant, so daylight-saving shifts follow
        // the date being formatted.
        return this.format(format, offsetIn(TimeZone.currentSystemDefault()))
    }
}
