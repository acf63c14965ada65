/*
 * Carries one FAQ entry and makes it Parcelable by hand. writeToParcel and createFromParcel must
 * handle the fields in the same order and with the same types, because a Parcel is read back
 * sequentially.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Faq(
    val aboutLk: Boolean,
    val answer: String,
    val date: Date,
    val group: String,
    val id: Int,
    val name: String,
    val publish: Boolean,
    val question: String,
    val resourceUri: String,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false, and reading treats any non-zero as
        // true.
        out.writeInt(if (aboutLk) 1 else 0)
        out.writeString(answer)
        out.writeSerializable(date)
        out.writeString(group)
        out.writeInt(id)
        out.writeString(name)
        out.writeInt (if (publish) 1 else 0)
        out.writeString(question)
        out.writeString(resourceUri)
    }

    class Creator : Parcelable.Creator<Faq> {
        /**
         * Each !! throws if that string came back null; the Date is cast back from its
         * Serializable form.
         */
        override fun createFromParcel(parcel: Parcel): Faq = Faq(
            aboutLk = parcel.readInt() != 0,
            answer = parcel.readString()!!,
            date = parcel.readSerializable() as Date,
            group = parcel.readString()!!,
            id = parcel.readInt(),
            name = parcel.readString()!!,
            publish = parcel.readInt() != 0,
            question = parcel.readString()!!,
            resourceUri = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Faq> = Creator()
    }
}
