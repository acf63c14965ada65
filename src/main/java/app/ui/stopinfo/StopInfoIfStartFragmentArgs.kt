/*
 * Rebuilds the stop-info screen's arguments from a navigation Bundle. objectId is optional and
 * falls back to null, while period is required and must not be null.
 */
package app.ui.stopinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.AppUtils
import com.cyrafen.krona.domain.model.Period
import java.io.Serializable

data class StopInfoIfStartFragmentArgs(
        val period: Period,
        val objectId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StopInfoIfStartFragmentArgs {
            val objectId: String?
            if (AppUtils.bundleHasKey(bundle, "bundle", StopInfoIfStartFragmentArgs::class.java, "objectId")) {
                // getString still yields null if the key holds a null value, which objectId
                // accepts.
                objectId = bundle.getString("objectId")
            } else {
                objectId = null
            }

            val period: Period?
            if (bundle.containsKey("period")) {
                // The check runs on the Period class rather than on the stored value, so its
                // outcome is the same on every call.
                if (!Parcelable::class.java.isAssignableFrom(Period::class.java) && !Serializable::class.java.isAssignableFrom(Period::class.java)) {
                    throw UnsupportedOperationException("${Period::class.java} must implement Parcelable or Serializable or must be an Enum.")
                }

                period = bundle.get("period") as Period?
            } else {
                throw IllegalArgumentException("Required argument \"period\" is missing and does not have an android:defaultValue")
            }

            // A present key holding null is rejected here, unlike person in
            // ActionWithPersonFragmentArgs, because the period field is non-null.
            if (period == null) {
                throw IllegalArgumentException("Argument \"period\" is marked as non-null but was passed a null value.")
            } else {
                return StopInfoIfStartFragmentArgs(period, objectId)
            }
        }
    }
}
