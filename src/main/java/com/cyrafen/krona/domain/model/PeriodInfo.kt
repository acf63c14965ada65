package com.cyrafen.krona.domain.model

/**
 * The suspension periods of one year; text is shown instead when there are none.
 */
data class PeriodInfo(
    val periods: List<Period>,
    val text: String
)
