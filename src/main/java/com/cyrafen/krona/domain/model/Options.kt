/*
 * Describes one orderable option: a selection flag, price strings, the device it refers to, an id,
 * a resource uri and a mutable counter. It is sent through Android parcels with the device nested
 * inline, and it compares and hashes by every field.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class Options(
    val selected: Boolean,
    val additionalClasses: String,
    val priceSuppDay: String,
    val priceSuppMonth: String,
    val device: OrderDevice,
    val priceSetup: String,
    val id: Int,
    val resourceUri: String,
    var counter: Int,
) : Parcelable {

    /**
     * Reads values in the exact order writeToParcel writes them; the device is rebuilt in place
     * from the same parcel, so its own fields sit between priceSuppMonth and priceSetup.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        OrderDevice(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(additionalClasses)
        parcel.writeString(priceSuppDay)
        parcel.writeString(priceSuppMonth)
        // Writes the device fields directly, with no length or null marker, so a reader must
        // consume exactly what OrderDevice(parcel) reads.
        device.writeToParcel(parcel, flags)
        parcel.writeString(priceSetup)
        parcel.writeInt(id)
        parcel.writeString(resourceUri)
        parcel.writeInt(counter)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = if (selected) 1 else 0
        result = 31 * result + additionalClasses.hashCode()
        result = 31 * result + priceSuppDay.hashCode()
        result = 31 * result + priceSuppMonth.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + priceSetup.hashCode()
        result = 31 * result + id
        result = 31 * result + resourceUri.hashCode()
        // counter is a var and takes part here, so changing it after the object is stored in a
        // hash-based set or map changes its hash.
        result = 31 * result + counter
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false

        if (selected != other.selected) return false
        if (additionalClasses != other.additionalClasses) return false
        if (priceSuppDay != other.priceSuppDay) return false
        if (priceSuppMonth != other.priceSuppMonth) return false
        if (device != other.device) return false
        if (priceSetup != other.priceSetup) return false
        if (id != other.id) return false
        if (resourceUri != other.resourceUri) return false
        if (counter != other.counter) return false

        return true
    }

    override fun toString(): String {
        return "Options(selected=$selected, additionalClasses=$additionalClasses, priceSuppDay=$priceSuppDay, priceSuppMonth=$priceSuppMonth, device=$device, priceSetup=$priceSetup, id=$id, resourceUri=$resourceUri, counter=$counter)"
    }

    companion object CREATOR : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options = Options(parcel)
        override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
    }
}
