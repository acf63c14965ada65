/*
 * Parameterless callback that asks the dialog's view model to send the alarm.
 */
package alarm

import com.cyrafen.krona.ui.dialogs.alarm.AlarmButtonDialog

/**
 * Send alarm signal
 */
class SendAlarmLambda(private val dialog: AlarmButtonDialog) : (() -> Unit) {

    override fun invoke() {
        dialog.viewModelDelegate.sendAlarm()
    }

}
