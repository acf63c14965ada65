/*
 * Rebuilds the change screen's navigation arguments from a Bundle: idCamera is optional, while
 * ssid and protection are required and non-null.
 */
package app.dravario.change

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeDravaRioFragmentArgs(
    val ssid: String,
    val protection: String,
    val idCamera: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeDravaRioFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ChangeDravaRioFragmentArgs::class.java.classLoader
            // idCamera falls back to 0 when absent, so a bundle holding only ssid and protection
            // yields idCamera 0.
            var idCamera = 0
            if (bundle.containsKey("idCamera")) {
                idCamera = bundle.getInt("idCamera")
            }
            // A missing key and a present but null value fail separately, each with
            // IllegalArgumentException.
            if (!bundle.containsKey("ssid")) {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            val ssid = bundle.getString("ssid") ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("protection")) {
                throw IllegalArgumentException("Required argument \"protection\" is missing and does not have an android:defaultValue")
            }
            val protection = bundle.getString("protection") ?: throw IllegalArgumentException("Argument \"protection\" is marked as non-null but was passed a null value.")
            return ChangeDravaRioFragmentArgs(ssid, protection, idCamera)
        }
    }
}
