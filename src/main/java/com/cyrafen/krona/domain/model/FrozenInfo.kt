package com.cyrafen.krona.domain.model

/**
 * Suspension state of a facility for the current and the next year: the days used, whether a
 * new suspension or a resume is allowed, each year's periods and the reasons to choose from.
 */
data class FrozenInfo(
    val actualDays: Int,
    val nextDays: Int,
    val canFreezeActual: Boolean,
    val canFreezeNext: Boolean,
    val canResume: Boolean,
    val actualPeriod: PeriodInfo,
    val nextPeriod: PeriodInfo,
    val reasons: List<Reason>
)
