/*
 * Click handler that navigates to the Wi-Fi change screen, passing the camera id held by the
 * dialog's view model.
 */
package app.ui.camera

import android.view.View
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.findNavController

internal class ChangeWiFiClick(
        val dialog: CameraSettingDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The id is read at click time, so it reflects the latest value the observer copied in.
        dialog.findNavController()
                .navigate(
                        ChangeWiFiFragmentAction(dialog.viewModel.cameraId)
                )
    }
}
