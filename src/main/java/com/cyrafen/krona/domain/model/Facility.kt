/*
 * Holds a facility's status, debt and VAB flags, address, coordinates and identifiers, and makes
 * it Parcelable so Android can pass it between components. writeToParcel and createFromParcel must
 * visit all twelve fields in the same order and with matching types, because a Parcel carries no
 * field names. Booleans go as the ints 1 or 0, and the coordinates go as doubles.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Facility(
    val status: String,
    val frozenByDebt: Boolean,
    val uniqNumber: String,
    val vabEnabled: Boolean,
    val address: String,
    val lat: Double,
    val lng: Double,
    val rid: Int,
    var name: String,
    val hasVab: Boolean,
    val requestNo: String,
    val agreementExtNumber: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            writeString(status)
            writeInt(if (frozenByDebt) 1 else 0)
            writeString(uniqNumber)
            writeInt(if (vabEnabled) 1 else 0)
            writeString(address)
            // Both coordinates are doubles, so swapping lat and lng on only one side would
            // silently exchange them rather than fail.
            writeDouble(lat)
            writeDouble(lng)
            writeInt(rid)
            writeString(name)
            writeInt(if (hasVab) 1 else 0)
            writeString(requestNo)
            writeString(agreementExtNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: android.os.Parcel): Facility {
            // The named arguments only label the values; Kotlin still evaluates them from top to
            // bottom, so this list must mirror the write order.
            return Facility(
                status = parcel.readString()!!,
                frozenByDebt = parcel.readInt() != 0,
                uniqNumber = parcel.readString()!!,
                vabEnabled = parcel.readInt() != 0,
                address = parcel.readString()!!,
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                rid = parcel.readInt(),
                name = parcel.readString()!!,
                hasVab = parcel.readInt() != 0,
                requestNo = parcel.readString()!!,
                agreementExtNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Facility?> {
            return arrayOfNulls(size)
        }
    }
}
