/*
 * Describes a story entry: an id, title and text, two background URLs, button text with its action
 * URL, and a viewed flag, passed between Android components as a Parcelable. writeToParcel writes
 * the eight fields in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Adding, removing or reordering a field means changing both
 * sides. equals and hashCode cover all eight fields, so the same story with a different viewed
 * state counts as a different value.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class Story(
        val id: Int,
        val title: String,
        val text: String,
        val detailBackgroundUrl: String,
        val backgroundUrl: String,
        val buttonText: String,
        val buttonActionUrl: String,
        val isViewed: Boolean
) : Parcelable {

    /**
     * Reads the id, six strings and the flag in exactly the order writeToParcel wrote them. Any
     * null string fails at !!.
     */
    protected constructor(`in`: Parcel) : this(`in`.readInt(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
            `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /////////////////////////////////////////////
    // PARCELABLE API
    /////////////////////////////////////////////
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id goes first as an int. The reader expects an int in that position, before the six
        // strings.
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(detailBackgroundUrl)
        dest.writeString(backgroundUrl)
        dest.writeString(buttonText)
        dest.writeString(buttonActionUrl)
        // Encodes isViewed as 1 or 0, and the constructor reads any non-zero value as true.
        dest.writeInt(if (isViewed) 1 else 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Story(")
        builder.append("id=").append(id).append(", ")
        builder.append("title=").append(title).append(", ")
        builder.append("text=").append(text).append(", ")
        builder.append("detailBackgroundUrl=").append(detailBackgroundUrl).append(", ")
        builder.append("backgroundUrl=").append(backgroundUrl).append(", ")
        builder.append("buttonText=").append(buttonText).append(", ")
        builder.append("buttonActionUrl=").append(buttonActionUrl).append(", ")
        builder.append("isViewed=").append(isViewed).append(')')
        return builder.toString()
    }

    /**
     * Folds the id, six string hashes and the flag with multiplier 31, in the same order equals
     * checks them. The if-expression adds 1 or 0 to result * 31 as the last term.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + id
        result = result * 31 + title.hashCode()
        result = result * 31 + text.hashCode()
        result = result * 31 + detailBackgroundUrl.hashCode()
        result = result * 31 + backgroundUrl.hashCode()
        result = result * 31 + buttonText.hashCode()
        result = result * 31 + buttonActionUrl.hashCode()
        result = result * 31 + if (isViewed) 1 else 0
        return result
    }

    /**
     * Returns false at the first field that differs, checking the id first and isViewed last.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is Story) return false
        if (id != `object`.id) return false
        if (title != `object`.title) return false
        if (text != `object`.text) return false
        if (detailBackgroundUrl != `object`.detailBackgroundUrl) return false
        if (backgroundUrl != `object`.backgroundUrl) return false
        if (buttonText != `object`.buttonText) return false
        if (buttonActionUrl != `object`.buttonActionUrl) return false
        return if (isViewed != `object`.isViewed) false else true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(`in`: Parcel): Story {
                return Story(`in`)
            }

            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }
}
