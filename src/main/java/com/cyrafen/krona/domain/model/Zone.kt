/*
 * Parcelable zone record: a mutable status, a manageable flag, a required code and an optional
 * name and key. writeToParcel and CREATOR must keep the same field order (status, manageable as an
 * int, code, name, key), or fields are read back shifted.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Zone(
    var status: String,
    val manageable: Boolean,
    val code: String,
    val name: String?,
    val key: String?
) : Parcelable {

    /**
     * A null name becomes empty, so code "Z1" with no name gives "Z1 " with a trailing space.
     */
    val label: String
        get() = String.format("%s %s", code, this.name.orEmpty())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeInt(if (manageable) 1 else 0)
        out.writeString(code)
        out.writeString(name)
        out.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Zone> {
            override fun createFromParcel(parcel: Parcel): Zone {
                // Status and code are read with !!, so a null string in either position throws.
                return Zone(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Zone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
