/*
 * Carries four strings, area, system, zone and datetime, as a Parcelable value. writeToParcel
 * writes them in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. equals and hashCode both cover all four strings, so they stay
 * consistent with each other.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class Signal(val area: String, val system: String, val zone: String, val datetime: String) : Parcelable {
    /**
     * Reads area, system, zone and datetime in the order writeToParcel writes them. A null string
     * in the parcel throws at !!.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!) {}

    /////////////////////////////////////////////
    // PARCELABLE API
    /////////////////////////////////////////////
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Signal(")
        builder.append("area=").append(area).append(", ")
        builder.append("system=").append(system).append(", ")
        builder.append("zone=").append(zone).append(", ")
        builder.append("datetime=").append(datetime).append(')')
        return builder.toString()
    }

    /**
     * Uses a 31-multiplier fold over the four strings in declaration order. Swapping two fields'
     * values therefore normally changes the hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + area.hashCode()
        result = result * 31 + system.hashCode()
        result = result * 31 + zone.hashCode()
        result = result * 31 + datetime.hashCode()
        return result
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is Signal) return false
        if (area != `object`.area) return false
        if (system != `object`.system) return false
        if (zone != `object`.zone) return false
        return if (datetime != `object`.datetime) false else true
    }

    /**
     * The write order here is the contract that the Parcel constructor depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(system)
        dest.writeString(zone)
        dest.writeString(datetime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Signal> = object : Parcelable.Creator<Signal> {
            override fun createFromParcel(`in`: Parcel): Signal {
                return Signal(`in`)
            }

            override fun newArray(size: Int): Array<Signal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
