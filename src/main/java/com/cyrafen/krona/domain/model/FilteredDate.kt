/*
 * Holds a start and end date for a filter and parcels both as Serializable values. They are
 * written and read in the same order, startDay first and then endDay.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FilteredDate(
    val startDay: Date,
    val endDay: Date
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSerializable(startDay)
        writeSerializable(endDay)
    }

    /**
     * The type argument is nullable, but createFromParcel always builds a non-null instance.
     */
    class Creator : Parcelable.Creator<FilteredDate?> {
        override fun createFromParcel(parcel: Parcel): FilteredDate? =
            FilteredDate(
                startDay = parcel.readSerializable() as Date,
                endDay = parcel.readSerializable() as Date
            )

        override fun newArray(size: Int): Array<FilteredDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
