/*
 * Maps LocalDateTime to and from ISO date-time strings for Moshi; parsing accepts an optional
 * offset or zone but drops it, and malformed text throws DateTimeParseException.
 */
package com.rentenia.feature.luna.data.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(localDateTime: String): LocalDateTime {
        return LocalDateTime.parse(localDateTime, DateTimeFormatter.ISO_DATE_TIME)
    }

    @ToJson
    fun toJson(localDateTime: LocalDateTime): String {
        return localDateTime.format(DateTimeFormatter.ISO_DATE_TIME)
    }
}
