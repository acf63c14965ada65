package com.cyrafen.krona.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One service suspension (freeze) period. Dates are API date strings (yyyy-MM-dd); count is the
 * period's 1-based place in its list, and only count 1 is the current one.
 */
@Parcelize
data class Period(
    val code: Int,
    val dateStart: String,
    val dateEnd: String,
    val dateCreate: String,
    val reason: String,
    val isActive: Boolean,
    val count: Int
) : Parcelable
