/*
 * Holds the required phone list argument of the phones dialog and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when the key is absent or its array is null.
 */
package ui.dialogs

import android.os.Bundle
import com.cyrafen.krona.domain.model.Phone
import androidx.navigation.NavArgs

data class PhonesDialogArgs(
    val phones: Array<Phone>
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PhonesDialogArgs {
            bundle.classLoader = PhonesDialogArgs::class.java.classLoader
            return PhonesDialogArgs(
                if (bundle.containsKey("phones")) {
                    // The array comes back as Parcelable elements and each one is cast to Phone,
                    // so any other element type throws ClassCastException.
                    bundle.getParcelableArray("phones")?.map { it as Phone }?.toTypedArray()
                        ?: throw IllegalArgumentException("Argument \"phones\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"phones\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
