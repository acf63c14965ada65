/*
 * Click handler that opens the SydaTor screen through the dialog's NavController, with no
 * arguments or navigation options.
 */
package app.ui.camera

import android.view.View
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.findNavController

internal class SydaTorClick(
        val dialog: CameraSettingDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.findNavController()
                .navigate(R.id.sydaTorFragment, null, null)
    }
}
