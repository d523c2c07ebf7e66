/*
 * Converts between epoch milliseconds and date strings in both directions, using SimpleDateFormat
 * patterns the caller supplies.
 */
package com.quavivel.scheduler.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getFormattedDateTime(millis: Long, format: String): String {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(Date(millis))
}

// get time in millisecond
fun getDateTimeInMillis(srcDate: String, dateFormat: String): Long {
    val formatter = SimpleDateFormat(dateFormat)
    // Stays 0 if parsing throws a ParseException, so a bad string returns epoch zero and the call
    // does not fail.
    var destTime = 0L

    try {
        destTime = formatter.parse(srcDate).time

    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return destTime
}
