/*
 * Holds message text, optional subtext, a selected position and an object id, parcelled field by
 * field in declaration order.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InfoOfMessage(
    val text: String,
    val subText: String?,
    var selectedPosition: Int,
    val idObject: Int
) : Parcelable {
    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(text)
        // subText may be null; writeString accepts null and readString returns it, so it is read
        // without !!.
        writeString(subText)
        writeInt(selectedPosition)
        writeInt(idObject)
    }

    class Creator : Parcelable.Creator<InfoOfMessage> {
        /**
         * text is read with !!, so a null text in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): InfoOfMessage? = with(parcel) {
            InfoOfMessage(
                text = readString()!!,
                subText = readString(),
                selectedPosition = readInt(),
                idObject = readInt(),
            )
        }

        override fun newArray(size: Int): Array<InfoOfMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
