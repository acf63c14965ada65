package com.cyrafen.krona.domain.model

/**
 * A null receiver is false. Any state other than these five strings counts as operational,
 * including unlisted ones.
 */
fun FacilityInfo?.isOperational(): Boolean =
    this != null && state != "unknown" && state != "auto" && state != "only-panic-button" && state != "alert" && state != "frozen"
