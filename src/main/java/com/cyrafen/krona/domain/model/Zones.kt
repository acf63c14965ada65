/*
 * Holds two separate lists of Zone values under the names one and two.
 */
package com.cyrafen.krona.domain.model

data class Zones(
    val one: List<Zone>,
    val two: List<Zone>
)
