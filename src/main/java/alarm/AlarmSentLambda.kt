/*
 * Callback that confirms a sent alarm. It hides the keyboard, shows a five-second tooltip with an
 * untinted check icon, then dismisses the dialog.
 */
package alarm

import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.alarm.AlarmButtonDialog
import popup.TooltipPopup
import util.getDrawableCompat
import util.hideKeyboard

/**
 * Hide the keyboard, show a confirmation tooltip and close
 */
class AlarmSentLambda(private val dialog: AlarmButtonDialog) : ((Unit) -> Unit) {

    override fun invoke(unit: Unit) {
        dialog.apply {
            hideKeyboard(view)
            TooltipPopup
                .Builder(
                    requireContext(),
                    getString(R.string.main_alarm_call)
                )
                .apply {
                    tintIcon = false
                    durationMillis = 5_000L
                    icon = requireContext().getDrawableCompat(R.drawable.ic_check_alarm)
                }
                .build()
                .show()

            // The dialog is dismissed last, after the tooltip has been built from the dialog's
            // context.
            dismiss()
        }
    }

}
