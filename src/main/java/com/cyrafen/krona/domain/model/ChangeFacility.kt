/*
 * Models the facility-change options as a parcelable sealed hierarchy. Each option carries a name
 * and an info string resource. A no-argument constructor fills in the change-facility-name
 * resources, so callers can create an option without passing any arguments.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcelable

import androidx.annotation.StringRes

import com.cyrafen.krona.R

import kotlinx.parcelize.Parcelize

sealed class ChangeFacility : Parcelable {

    @Parcelize
    class Name(
        @StringRes val nameRes: Int,
        @StringRes val infoRes: Int
    ) : ChangeFacility() {
        constructor() : this(
            R.string.change_facility_name,
            R.string.change_facility_name_info
        )
    }

    @Parcelize
    class PeldaRo(
        @StringRes val nameRes: Int,
        @StringRes val infoRes: Int
    ) : ChangeFacility() {
        constructor() : this(
            R.string.change_facility_name,
            R.string.change_facility_name_info
        )
    }
}
