/*
 * Parcelable autopay settings: an enabled flag, a phone, an amount, a may-enable flag and a card
 * number. writeToParcel writes them in a fixed order, and CREATOR rebuilds an instance through the
 * private Parcel constructor.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AutoPay(val enabled: Boolean, val phone: String, val amount: String, val mayEnable: Boolean, val cardnum: String): Parcelable{

    /**
     * The hash folds in the same five fields the data class compares, with booleans as 1 or 0, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + phone.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (if (mayEnable) 1 else 0)
        result = 31 * result + cardnum.hashCode()
        return result
    }

    /**
     * This order must match the reads in the private constructor. Booleans go out as 1 or 0 and
     * come back as true for any nonzero int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(phone)
        out.writeString(amount)
        out.writeInt(if (mayEnable) 1 else 0)
        out.writeString(cardnum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AutoPay> = Creator()
    }

    class Creator : Parcelable.Creator<AutoPay> {
        /**
         * If a null string is read for phone, amount or cardnum, the !! in the constructor throws.
         */
        override fun createFromParcel(parcel: Parcel): AutoPay? {
            return AutoPay(parcel)
        }

        override fun newArray(size: Int): Array<AutoPay?> {
            return arrayOfNulls(size)
        }
    }

    /** called by the [CREATOR]. */
    private constructor(parcel: Parcel) : this(
      enabled = parcel.readInt() != 0,
      phone = parcel.readString()!!,
      amount = parcel.readString()!!,
      mayEnable = parcel.readInt() != 0,
      cardnum = parcel.readString()!!
    )
}
