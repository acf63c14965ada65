/*
 * Holds the single navigation argument of the device info dialog and rebuilds it from a Bundle.
 * The argument is required: fromBundle never falls back to a default and throws when the key is
 * absent, when the stored value is null, or when DeviceInfo is neither Parcelable nor
 * Serializable.
 */
package ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import com.cyrafen.krona.domain.model.DeviceInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class DeviceInfoDialogArgs(
    val device: DeviceInfo
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceInfoDialogArgs {
            // Sets the class loader first so that stored Parcelable or Serializable values of app
            // classes can be unmarshalled when read below.
            bundle.classLoader = DeviceInfoDialogArgs::class.java.classLoader
            return DeviceInfoDialogArgs(
                if (bundle.containsKey("device")) {
                    // Runtime type check; if DeviceInfo implements neither interface, the read is
                    // refused with UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(DeviceInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceInfo::class.java)
                    ) {
                        // A stored value of another type fails this cast with ClassCastException;
                        // a null value gets the IllegalArgumentException.
                        bundle["device"] as DeviceInfo?
                            ?: throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            DeviceInfo::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
