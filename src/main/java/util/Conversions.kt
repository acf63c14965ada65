package util

import app.util.AppUtils
import java.util.Date

/**
 * Null-safe conversions used by the mappers and screens: a null or unparsable value becomes
 * 0, 0L, 0.0 or false.
 */
fun Int?.toIntOrZero(): Int = this ?: 0

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

fun Long?.toLongOrZero(): Long = this ?: 0L

fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

fun Double?.toDoubleOrZero(): Double = this ?: 0.0

fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false

/**
 * [String.parseDate] for a text that may be null: null text or text that does not match the
 * pattern gives null.
 */
fun parseDate(text: String?, @AppUtils.DateFormatPattern from: Int): Date? = text?.parseDate(from)

/**
 * Hides the characters from [from] up to [to] (exclusive) with '*': "+79991234567" with 3, 6
 * gives "+79***234567". Shorter text is masked as far as it goes.
 */
fun maskPhone(phone: String, from: Int, to: Int): String =
    phone.mapIndexed { index, c -> if (index in from until to) '*' else c }.joinToString("")
