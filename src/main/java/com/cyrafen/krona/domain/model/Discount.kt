/*
 * Carries a discount's display data and its date range, and lets Android pass it between
 * components by flattening it into a Parcel and rebuilding it. writeToParcel and createFromParcel
 * must walk the fields in exactly the same order and with the same types, because a Parcel holds
 * no field names. Booleans travel as the ints 1 or 0, dates travel as serialized objects, and the
 * cites list travels as a count followed by its entries.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Discount(
    val aboutLk: Boolean,
    var bigImage: String,
    val description: String,
    val endDate: Date,
    val id: Int,
    var image: String,
    val name: String,
    val resourceUri: String,
    val cites: List<Cites>,
    val startDate: Date,
    val text: String,
    val unlimited: Boolean
) : Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (aboutLk) 1 else 0)
            writeString(bigImage)
            writeString(description)
            writeSerializable(endDate)
            writeInt(id)
            writeString(image)
            writeString(name)
            writeString(resourceUri)

            // The count goes first so the reader knows how many entries follow; an empty list
            // writes only 0.
            writeInt(cites.size)
            cites.forEach { it.writeToParcel(this, flags) }

            writeSerializable(startDate)
            writeString(text)
            writeInt(if (unlimited) 1 else 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: android.os.Parcel): Discount {
            // Any nonzero int reads back as true, which matches the 1 or 0 that was written for
            // aboutLk.
            val aboutLk = parcel.readInt() != 0
            // Every string was written from a non-null field, so these !! assertions hold for
            // parcels made by writeToParcel; a null from any other source throws.
            val bigImage = parcel.readString()!!
            val description = parcel.readString()!!
            // The cast expects the Date stored by writeSerializable, and any other object makes it
            // throw.
            val endDate = parcel.readSerializable() as Date
            val id = parcel.readInt()
            val image = parcel.readString()!!
            val name = parcel.readString()!!
            val resourceUri = parcel.readString()!!

            // For example, a size of 2 makes the loop below read two entries before startDate is
            // read.
            val size = parcel.readInt()
            val cites = mutableListOf<Cites>()
            for (i in 0 until size) {
                // Each entry is read straight from the shared parcel, in step with the
                // writeToParcel calls above.
                cites.add(Cites(parcel))
            }

            val startDate = parcel.readSerializable() as Date
            val text = parcel.readString()!!
            val unlimited = parcel.readInt() != 0

            return Discount(
                aboutLk,
                bigImage,
                description,
                endDate,
                id,
                image,
                name,
                resourceUri,
                cites,
                startDate,
                text,
                unlimited
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
