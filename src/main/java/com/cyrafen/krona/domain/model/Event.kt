/*
 * Records one event with its UTC and local times, place, area, ids and zone or user; isDateVisible
 * is mutable and starts as false.
 */
package com.cyrafen.krona.domain.model

data class Event(
    val objectId: String,
    val utcDt: String,
    val localDt: String,
    val navEventId: Int,
    val name: String,
    val address: String,
    val area: String,
    val areaName: String,
    val eventId: Int,
    val eventName: String,
    val zoneOrUser: String,
    var isDateVisible: Boolean = false
)
