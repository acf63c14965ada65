/*
 * Describes a contact entry that carries a fixed objPk and number together with an editable name,
 * phone, mobile phone, email, priority and blocked flag. It travels as a Parcelable: writeToParcel
 * writes the eight fields in declaration order, and the Parcel constructor, through CREATOR, reads
 * them back in that order. equals and hashCode cover every field, including the mutable ones.
 * Editing a contact while it sits in a HashSet or serves as a map key therefore changes its hash
 * and strands the entry.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class TrustPerson(val objPk: Int, val number: String, var name: String, var phone: String, var mobilePhone: String,
                  var email: String, var priority: Int, var blocked: Boolean) : Parcelable {
    /**
     * Reads objPk, five strings, the priority and the flag in the order writeToParcel wrote them.
     * Any null string throws at !!.
     */
    protected constructor(`in`: Parcel) : this(`in`.readInt(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
            `in`.readString()!!, `in`.readString()!!, `in`.readInt(), `in`.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /////////////////////////////////////////////
    // PARCELABLE API
    /////////////////////////////////////////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(objPk)
        dest.writeString(number)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(mobilePhone)
        dest.writeString(email)
        // priority is written as an int between email and the flag. The reader takes its int from
        // this same position.
        dest.writeInt(priority)
        // Encodes blocked as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (blocked) 1 else 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("TrustPerson(")
        builder.append("objPk=").append(objPk).append(", ")
        builder.append("number=").append(number).append(", ")
        builder.append("name=").append(name).append(", ")
        builder.append("phone=").append(phone).append(", ")
        builder.append("mobilePhone=").append(mobilePhone).append(", ")
        builder.append("email=").append(email).append(", ")
        builder.append("priority=").append(priority).append(", ")
        builder.append("blocked=").append(blocked).append(')')
        return builder.toString()
    }

    /**
     * Folds every field with multiplier 31. Because name, phone, mobilePhone, email, priority and
     * blocked are var, the result changes whenever any of them is set.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + objPk
        result = result * 31 + number.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + phone.hashCode()
        result = result * 31 + mobilePhone.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + priority
        result = result * 31 + if (blocked) 1 else 0
        return result
    }

    /**
     * Checks all eight fields in declaration order and returns false at the first one that
     * differs.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is TrustPerson) return false
        if (objPk != `object`.objPk) return false
        if (number != `object`.number) return false
        if (name != `object`.name) return false
        if (phone != `object`.phone) return false
        if (mobilePhone != `object`.mobilePhone) return false
        if (email != `object`.email) return false
        if (priority != `object`.priority) return false
        return if (blocked != `object`.blocked) false else true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrustPerson> = object : Parcelable.Creator<TrustPerson> {
            override fun createFromParcel(`in`: Parcel): TrustPerson {
                return TrustPerson(`in`)
            }

            override fun newArray(size: Int): Array<TrustPerson?> {
                return arrayOfNulls(size)
            }
        }
    }
}
