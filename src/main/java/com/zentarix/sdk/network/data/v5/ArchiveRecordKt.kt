/*
 * Inclusive range test on records: start 100, duration 50 covers times 100 through 150.
 */
@file:JvmName("ArchiveRecordKt")

package com.zentarix.sdk.network.data.v5

val ArchiveRecord.endTime get() = startTime + duration

fun ArchiveRecord.contains(utcTime: Long) = startTime <= utcTime && utcTime <= endTime
