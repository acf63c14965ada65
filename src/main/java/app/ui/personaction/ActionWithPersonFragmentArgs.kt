/*
 * Rebuilds the add-or-edit person screen's arguments from a navigation Bundle. It reads title,
 * person and prioritySize in that order and throws IllegalArgumentException as soon as a required
 * one is missing.
 */
package app.ui.personaction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.AppUtils
import com.cyrafen.krona.domain.model.TrustPerson
import java.io.Serializable

data class ActionWithPersonFragmentArgs(
        val title: String,
        val person: TrustPerson?,
        val prioritySize: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionWithPersonFragmentArgs {
            val title: String
            // The title key is checked through AppUtils.bundleHasKey instead of containsKey, and a
            // stored null is rejected as well.
            if (AppUtils.bundleHasKey(bundle, "bundle", ActionWithPersonFragmentArgs::class.java, "title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val person: TrustPerson?
            if (bundle.containsKey("person")) {
                // The check runs on the TrustPerson class rather than on the stored value, so its
                // outcome is the same on every call.
                if (!Parcelable::class.java.isAssignableFrom(TrustPerson::class.java) && !Serializable::class.java.isAssignableFrom(TrustPerson::class.java)) {
                    throw UnsupportedOperationException("${TrustPerson::class.java} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The key must exist, but a stored null passes the cast, so person can reach the
                // args as null.
                person = bundle.get("person") as TrustPerson?
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }

            val prioritySize: Int
            if (bundle.containsKey("prioritySize")) {
                // getInt is reached only after containsKey, so a missing key throws instead of
                // quietly giving 0.
                prioritySize = bundle.getInt("prioritySize")
            } else {
                throw IllegalArgumentException("Required argument \"prioritySize\" is missing and does not have an android:defaultValue")
            }

            return ActionWithPersonFragmentArgs(title, person, prioritySize)
        }
    }
}
