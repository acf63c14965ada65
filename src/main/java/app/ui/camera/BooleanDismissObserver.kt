/*
 * Dismisses the camera settings dialog when an observed string reads as true.
 */
package app.ui.camera

import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda

internal class BooleanDismissObserver(
        val dialog: CameraSettingDialog
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) = Unit.apply {
        // toBoolean accepts "true" in any letter case, so "TRUE" dismisses; any other text leaves
        // the dialog open.
        if (p1.toBoolean()) {
            dialog.dismiss()
        }
    }
}
