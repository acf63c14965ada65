/*
 * Wraps the name of a bank so it can pass through an Android parcel, with equality and hashing
 * based on that one string.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class OfflinePayment(
    var bank: String
) : Parcelable {

    /**
     * Reads the single string that writeToParcel stores; a null in that position throws at the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bank)
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int = bank.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflinePayment) return false

        if (bank != other.bank) return false

        return true
    }

    override fun toString(): String = "OfflinePayment(bank=$bank)"

    companion object CREATOR : Parcelable.Creator<OfflinePayment> {
        override fun createFromParcel(parcel: Parcel): OfflinePayment = OfflinePayment(parcel)

        override fun newArray(size: Int): Array<OfflinePayment?> = arrayOfNulls(size)
    }
}
