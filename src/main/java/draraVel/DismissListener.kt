/*
 * Ignores its Unit argument; dismisses the dialog, then calls the dialog's onDismiss callback.
 */
package draraVel

class DismissListener(val dialog: DraraVelDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.dismiss()
        dialog.onDismiss()
    }

}
