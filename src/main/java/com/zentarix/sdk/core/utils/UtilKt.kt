@file:JvmName("UtilKt")

package com.zentarix.sdk.core.utils

/**
 * Multiplying as Long keeps large second counts from overflowing Int.
 */
inline fun Int.ofSeconds(): Long = this * 1000L

/**
 * Rounds to the nearest second, so 1500 ms becomes 2.
 */
inline fun Long.toSeconds(): Int = Math.round(this / 1000.0).toInt()

/**
 * Milliseconds as fractional seconds, so 1500 ms becomes 1.5.
 */
fun toSecondsAsDouble(millis: Long): Double = millis / 1000.0
