/*
 * Rebuilds the DravaRio screen's single required argument from a navigation Bundle.
 */
package ui.dravario

import android.os.Bundle
import androidx.navigation.NavArgs

data class DravaRioFragmentArgs(
    val cameraId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DravaRioFragmentArgs {
            bundle.setClassLoader(DravaRioFragmentArgs::class.java.classLoader)
            val __cameraId : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // otherwise pass silently as camera 0.
            if (bundle.containsKey("cameraId")) {
                __cameraId = bundle.getInt("cameraId")
            } else {
                throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
            }
            return DravaRioFragmentArgs(__cameraId)
        }
    }
}
