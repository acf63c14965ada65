/*
 * Describes a selectable object by its external number, name, unique number and optional resource
 * id, and carries it across Android parcels with value equality. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class ObjectChoice(
    val extNumber: String,
    val name: String,
    val uniqNumber: String,
    val resourceId: Int?,
) : Parcelable {

    /**
     * Arguments are evaluated top to bottom, so the three strings are read before the presence
     * flag; a written 0 means no id, and nothing more is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().run { if (this == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extNumber)
        parcel.writeString(name)
        parcel.writeString(uniqNumber)
        // A leading flag marks whether the id follows
        if (resourceId == null) {
            parcel.writeInt(0)
        } else {
            // For an id of 7 the parcel receives 1 followed by 7, while a null id writes the
            // single 0 above.
            parcel.writeInt(1)
            parcel.writeInt(resourceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = extNumber.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + uniqNumber.hashCode()
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectChoice) return false

        if (extNumber != other.extNumber) return false
        if (name != other.name) return false
        if (uniqNumber != other.uniqNumber) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun toString(): String {
        return "ObjectChoice(extNumber=$extNumber, name=$name, uniqNumber=$uniqNumber, rid=$resourceId)"
    }

    companion object CREATOR : Parcelable.Creator<ObjectChoice> {
        override fun createFromParcel(parcel: Parcel): ObjectChoice = ObjectChoice(parcel)

        override fun newArray(size: Int): Array<ObjectChoice?> = arrayOfNulls(size)
    }
}
