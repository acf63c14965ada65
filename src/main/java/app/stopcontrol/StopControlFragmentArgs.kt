/*
 * Rebuilds the stop-control screen's arguments from a Bundle: objectId is read when its key is
 * present, and a missing key gives null.
 */
package app.stopcontrol

import android.os.Bundle
import androidx.navigation.NavArgs

data class StopControlFragmentArgs(val objectId: String? = null) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StopControlFragmentArgs {

            // Set before reading so that classes in the Bundle load with this app's class loader.
            bundle.classLoader = StopControlFragmentArgs::class.java.classLoader

            return StopControlFragmentArgs(
                if (bundle.containsKey("objectId")) bundle.getString("objectId") else null
            )
        }
    }
}
