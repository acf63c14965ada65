/*
 * Click handler that opens the camera setting screen through the dialog's NavController, passing
 * no arguments and no navigation options.
 */
package app.ui.camera

import android.view.View
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.findNavController

internal class CameraSettingFragmentClick(
        val dialog: CameraSettingDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.findNavController()
                .navigate(R.id.cameraSettingFragment, null, null)
    }
}
