/*
 * Parcelable saved state that carries a nullable page and page size next to the view's superclass
 * state.
 */
package paging

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class PagingSavedState : View.BaseSavedState {
    var page: Int? = null
    var pageSize: Int? = null

    constructor(superState: Parcelable?) : super(superState)
    constructor(parcel: Parcel) : super(parcel) {
        // Values are read in the order writeToParcel writes them, page then pageSize; changing one
        // order without the other mismatches the fields.
        page = parcel.readValue(Int::class.java.classLoader) as Int?
        pageSize = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(page)
        out.writeValue(pageSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagingSavedState?> =
            object : Parcelable.Creator<PagingSavedState?> {
                override fun createFromParcel(source: Parcel): PagingSavedState? {
                    // If reading the parcel throws, null is returned instead of a partly built
                    // state.
                    return runCatching { PagingSavedState(source) }.getOrNull()
                }

                override fun newArray(size: Int): Array<PagingSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
