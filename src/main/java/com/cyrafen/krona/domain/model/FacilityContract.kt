/*
 * Pairs a Facility with its Contract so that both travel as one value.
 */
package com.cyrafen.krona.domain.model

data class FacilityContract(
    val facility: Facility,
    val contract: Contract
)
