package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * id is a String here, unlike Cites; data class equality compares all four fields.
 */
@Parcelize
data class Cities(
    val domain: String,
    val resourceUri: String,
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Reads the fields in the order Parcelize writes them, for owners that write an entry's fields
     * straight into their own parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
}
