/*
 * Puts cameraId in the Bundle under the key the dialog reads.
 */
package ui.dialogs.calendar

import android.os.Bundle

class CameraIdBundleInitializer(val cameraId: Int) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putInt("cameraId", cameraId)
    }
}
