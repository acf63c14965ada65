/*
 * Holds a status text, a numeric code, a QueueStatusType and a boolean, and carries them between
 * Android components as a Parcelable. writeToParcel writes the four fields in a fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order. The write order and the read order must change together. equals and hashCode both use all
 * four fields, so instances holding equal values behave as the same key in hash collections.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class ResumeFrozenStatus(val status: String, val statusCode: Int, val statusType: QueueStatusType, val isCanGetQueue: Boolean) :
    Parcelable {
    /**
     * Reads status, statusCode, statusType and the flag in the order writeToParcel wrote them. A
     * null string fails at !!. A name that QueueStatusType does not declare makes valueOf throw
     * IllegalArgumentException.
     */
    protected constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readInt(),
        QueueStatusType.valueOf(`in`.readString()!!),
        `in`.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /////////////////////////////////////////////
    // PARCELABLE API
    /////////////////////////////////////////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeInt(statusCode)
        // The enum is written by its name, so reordering the QueueStatusType constants leaves old
        // parcels readable. Renaming a constant does not.
        dest.writeString(statusType.name)
        // Encodes the flag as 1 or 0. The reader turns any non-zero value back into true.
        dest.writeInt(if (isCanGetQueue) 1 else 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ResumeFrozenStatus(")
        builder.append("status=").append(status).append(", ")
        builder.append("statusCode=").append(statusCode).append(", ")
        builder.append("statusType=").append(statusType).append(", ")
        builder.append("isCanGetQueue=").append(isCanGetQueue).append(')')
        return builder.toString()
    }

    /**
     * Folds each field into the running total with multiplier 31, in declaration order. The flag
     * adds 1 or 0 last, so two instances that differ only in the flag get hashes one apart.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + status.hashCode()
        result = result * 31 + statusCode
        result = result * 31 + statusType.hashCode()
        result = result * 31 + (if (isCanGetQueue) 1 else 0)
        return result
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is ResumeFrozenStatus) return false
        if (status != `object`.status) return false
        if (statusCode != `object`.statusCode) return false
        if (statusType != `object`.statusType) return false
        return if (isCanGetQueue != `object`.isCanGetQueue) false else true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeFrozenStatus> = object : Parcelable.Creator<ResumeFrozenStatus> {
            override fun createFromParcel(`in`: Parcel): ResumeFrozenStatus {
                return ResumeFrozenStatus(`in`)
            }

            override fun newArray(size: Int): Array<ResumeFrozenStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
