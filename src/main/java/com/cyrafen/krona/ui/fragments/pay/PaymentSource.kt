/*
 * Models where a payment page is loaded from as a sealed set of Parcelable URL holders, so that a
 * chosen source can be put into a Bundle and matched exhaustively with when. Each subclass writes
 * its fields to a Parcel, and its static CREATOR rebuilds the object by reading those fields back
 * in the same order.
 */
package com.cyrafen.krona.ui.fragments.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subclass passes its url up and also overrides it, so reads of url go to the subclass
 * property.
 */
sealed class PaymentSource(open val url: String) : Parcelable {

    class PlainUrlSource(override var url: String = "") : PaymentSource(url) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(url)
        }

        class PlainUrlCreator : Parcelable.Creator<PlainUrlSource> {
            /**
             * The !! assumes a non-null string was written, which writeToParcel does because url
             * is a non-null String.
             */
            override fun createFromParcel(source: Parcel): PlainUrlSource = PlainUrlSource(source.readString()!!)
            override fun newArray(size: Int): Array<PlainUrlSource?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlainUrlSource> = PlainUrlCreator()
        }

    }

    class GoogleUrlSource(
        override val url: String = "payments-mobile/google/",
        val suffix: String? = null
    ) : PaymentSource(url) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(url)
            writeString(suffix)
        }

        class GoogleUrlCreator : Parcelable.Creator<GoogleUrlSource> {
            /**
             * Reads url and then suffix, in the order writeToParcel wrote them. A suffix written
             * as null comes back as null, while url is asserted non-null.
             */
            override fun createFromParcel(source: Parcel): GoogleUrlSource = GoogleUrlSource(
                source.readString()!!, source.readString()
            )
            override fun newArray(size: Int): Array<GoogleUrlSource?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GoogleUrlSource> = GoogleUrlCreator()
        }

    }

    class DefaultUrlSource(override var url: String = "") : PaymentSource(url) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(url)
        }

        class DefaultUrlCreator : Parcelable.Creator<DefaultUrlSource> {
            override fun createFromParcel(source: Parcel): DefaultUrlSource = DefaultUrlSource(source.readString()!!)
            override fun newArray(size: Int): Array<DefaultUrlSource?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultUrlSource> = DefaultUrlCreator()
        }

    }

}
