/*
 * Wraps a CameraTariffDialog as a no-argument function that dismisses it.
 */
package ui.dialogs

internal class DialogDismissAction(
    private val dialog: CameraTariffDialog
) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
