package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Same field names as Cities, but id is an Int here, so the two are not interchangeable.
 */
@Parcelize
data class Cites(
    val domain: String,
    val id: Int,
    val name: String,
    val resourceUri: String
) : Parcelable {
    /**
     * Reads the fields in the order Parcelize writes them, for owners that write an entry's fields
     * straight into their own parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
}
