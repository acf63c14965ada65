/*
 * Describes a device that can be part of an order through thirteen fields: twelve strings and one
 * integer id. It is carried through Android parcels on its own or nested inside Options, and it
 * compares and hashes by all thirteen fields.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class OrderDevice(
    val sensorName: String,
    val description: String,
    val resourceUri: String,
    val url: String,
    val photo: String,
    val image: String,
    val seoTitle: String,
    val innerName: String,
    val showOnSensors: String,
    val icon: String,
    val id: Int,
    val photoBig: String,
    val name: String,
) : Parcelable {

    /**
     * Reads each value in the order writeToParcel writes it; id is the eleventh value, between
     * icon and photoBig, and moving it on one side alone would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        sensorName = parcel.readString()!!,
        description = parcel.readString()!!,
        resourceUri = parcel.readString()!!,
        url = parcel.readString()!!,
        photo = parcel.readString()!!,
        image = parcel.readString()!!,
        seoTitle = parcel.readString()!!,
        innerName = parcel.readString()!!,
        showOnSensors = parcel.readString()!!,
        icon = parcel.readString()!!,
        id = parcel.readInt(),
        photoBig = parcel.readString()!!,
        name = parcel.readString()!!
    )

    /**
     * Writes no header, count or null marker, so Options can embed these values directly and read
     * them back with the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sensorName)
        parcel.writeString(description)
        parcel.writeString(resourceUri)
        parcel.writeString(url)
        parcel.writeString(photo)
        parcel.writeString(image)
        parcel.writeString(seoTitle)
        parcel.writeString(innerName)
        parcel.writeString(showOnSensors)
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(photoBig)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Starts from sensorName and folds in the rest in declaration order with multiplier 31, adding
     * id as its raw value; equal devices always give equal hashes, which keeps Options hashing
     * consistent since it folds in device.hashCode().
     */
    override fun hashCode(): Int {
        var result = sensorName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + resourceUri.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + seoTitle.hashCode()
        result = 31 * result + innerName.hashCode()
        result = 31 * result + showOnSensors.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + id
        result = 31 * result + photoBig.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Returns false at the first differing field, checking them in declaration order; an object
     * that is not an OrderDevice is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDevice) return false

        if (sensorName != other.sensorName) return false
        if (description != other.description) return false
        if (resourceUri != other.resourceUri) return false
        if (url != other.url) return false
        if (photo != other.photo) return false
        if (image != other.image) return false
        if (seoTitle != other.seoTitle) return false
        if (innerName != other.innerName) return false
        if (showOnSensors != other.showOnSensors) return false
        if (icon != other.icon) return false
        if (id != other.id) return false
        if (photoBig != other.photoBig) return false
        if (name != other.name) return false

        return true
    }

    override fun toString(): String {
        return "OrderDevice(sensorName=$sensorName, description=$description, resourceUri=$resourceUri, url=$url, photo=$photo, image=$image, seoTitle=$seoTitle, innerName=$innerName, showOnSensors=$showOnSensors, icon=$icon, id=$id, photoBig=$photoBig, name=$name)"
    }

    companion object CREATOR : Parcelable.Creator<OrderDevice> {
        override fun createFromParcel(parcel: Parcel): OrderDevice = OrderDevice(parcel)

        override fun newArray(size: Int): Array<OrderDevice?> = arrayOfNulls(size)
    }
}
