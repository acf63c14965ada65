/*
 * Parcelable push action carrying a camera id, a timestamp and an action code. writeToParcel
 * stores them, and CREATOR rebuilds an instance through the private Parcel constructor.
 */
package com.cyrafen.krona.domain.model

import android.os.Parcel
import android.os.Parcelable

class CameraPushAction(val cameraId: Int, val timestamp: Long, val actionCode: Int) : Parcelable {

    /** called by the [CREATOR]. */
    private constructor(parcel: Parcel) : this(
      cameraId = parcel.readInt(),
      timestamp = parcel.readLong(),
      actionCode = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as int, long, int, and the constructor reads them in this same order.
     * Reordering either side would shift every field read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cameraId)
        dest.writeLong(timestamp)
        dest.writeInt(actionCode)
    }

    class Creator : Parcelable.Creator<CameraPushAction> {
        override fun createFromParcel(source: Parcel): CameraPushAction =
          CameraPushAction(source)

        override fun newArray(size: Int): Array<CameraPushAction?> =
          arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraPushAction> = Creator()
    }
}
