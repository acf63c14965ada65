package app.ui.camera

import android.view.View
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda
import t4.b_2

internal class CameraSettingFragmentClick(
        val dialog: CameraSettingDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Only the destination id differs between these handlers; both trailing arguments stay
        // null.
        b_2.q(dialog)
                .m(R.id.cameraSettingFragment, null, null)
    }
}
