/*
 * Models an item that can be ordered, with its category, text fields, prices, an optional list of
 * cities and an optional list of options. It crosses Android parcels by writing scalars in a fixed
 * order and each list as a count followed by its elements, and it compares and hashes by every
 * field, including list contents.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class Order(
    val category: String,
    val subcategory: String,
    val name: String,
    val url: String,
    val image: String,
    val priceSuppDay: String,
    val cities: List<Cities>?,
    val id: Int,
    val wireless: Boolean,
    val priceSetup: String,
    val resourceUri: String,
    val priceSuppMonth: String,
    val options: List<Options>?,
    val description: String,
) : Parcelable {

    /**
     * Uses named arguments, but the parcel reads still run in the written order, since Kotlin
     * evaluates arguments in the order they appear at the call site.
     */
    constructor(parcel: Parcel) : this(
        category = parcel.readString()!!,
        subcategory = parcel.readString()!!,
        name = parcel.readString()!!,
        url = parcel.readString()!!,
        image = parcel.readString()!!,
        priceSuppDay = parcel.readString()!!,
        cities = with(arrayListOf<com.cyrafen.krona.domain.model.Cities>()) {
            val size = parcel.readInt()
            repeat(size) { add(Cities(parcel)) }
            this
        },
        id = parcel.readInt(),
        wireless = parcel.readInt() != 0,
        priceSetup = parcel.readString()!!,
        resourceUri = parcel.readString()!!,
        priceSuppMonth = parcel.readString()!!,
        options = with(arrayListOf<com.cyrafen.krona.domain.model.Options>()) {
            val size = parcel.readInt()
            repeat(size) { add(Options(parcel)) }
            this
        },
        description = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(subcategory)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeString(priceSuppDay)
        // A null list is written as count 0 with no items, the same bytes as an empty list; two
        // cities yield 2 and then both records.
        parcel.writeInt(cities?.size ?: 0)
        cities?.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(id)
        parcel.writeInt(if (wireless) 1 else 0)
        parcel.writeString(priceSetup)
        parcel.writeString(resourceUri)
        parcel.writeString(priceSuppMonth)
        // Options follow the same layout, after priceSuppMonth and before description, matching
        // the read order above.
        parcel.writeInt(options?.size ?: 0)
        options?.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + subcategory.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + priceSuppDay.hashCode()
        // List hashes depend on their elements, so two orders with equal lists hash alike; a null
        // list contributes 0.
        result = 31 * result + (cities?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + if (wireless) 1 else 0
        result = 31 * result + priceSetup.hashCode()
        result = 31 * result + resourceUri.hashCode()
        result = 31 * result + priceSuppMonth.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false

        if (category != other.category) return false
        if (subcategory != other.subcategory) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (image != other.image) return false
        if (priceSuppDay != other.priceSuppDay) return false
        // Compares lists element by element, so a null list and an empty list are not equal here.
        if (cities != other.cities) return false
        if (id != other.id) return false
        if (wireless != other.wireless) return false
        if (priceSetup != other.priceSetup) return false
        if (resourceUri != other.resourceUri) return false
        if (priceSuppMonth != other.priceSuppMonth) return false
        if (options != other.options) return false
        if (description != other.description) return false

        return true
    }

    override fun toString(): String {
        return "Order(category=$category, subcategory=$subcategory, name=$name, url=$url, image=$image, priceSuppDay=$priceSuppDay, cities=$cities, id=$id, wireless=$wireless, priceSetup=$priceSetup, resourceUri=$resourceUri, priceSuppMonth=$priceSuppMonth, options=$options, description=$description)"
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order = Order(parcel)

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
