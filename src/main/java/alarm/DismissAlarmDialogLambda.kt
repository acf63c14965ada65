/*
 * Parameterless callback that closes the alarm dialog it was built with.
 */
package alarm

import com.cyrafen.krona.ui.dialogs.alarm.AlarmButtonDialog

/**
 * Closes the [AlarmButtonDialog]
 */
class DismissAlarmDialogLambda(private val dialog: AlarmButtonDialog) : (() -> Unit) {

    override fun invoke() {
        dialog.dismiss()
    }


}
