/*
 * Dialog holding an alarm button and a toolbar. createBinding inflates the layout and looks up
 * both views by id, throwing with the missing view's resource name if either is absent. initView
 * hands the toolbar's close action to DismissAlarmDialogLambda and the button's touch action to
 * SendAlarmLambda. It also observes the view model's sendResult with AlarmSentLambda while the
 * dialog's view exists.
 */
package com.cyrafen.krona.ui.dialogs.alarm

import alarm.AlarmButtonViewModel
import alarm.AlarmSentLambda
import alarm.DismissAlarmDialogLambda
import alarm.SendAlarmLambda
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import ui.base.BindingDialogFragment
import com.cyrafen.krona.ui.views.DeltaAlarmButton
import com.cyrafen.krona.ui.views.DeltaDialogToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewbinding.AlarmDialogBinding

class AlarmButtonDialog : BindingDialogFragment<AlarmDialogBinding>() {

    /**
     * Koin viewModel delegate, scoped to this dialog and created on first access.
     */
    val viewModelDelegate by viewModel<AlarmButtonViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AlarmDialogBinding {
        val view = inflater.inflate(R.layout.dialog_alarm_button, null, false)
        // missingId is set before each lookup so that a null result reports the view that was not
        // found.
        var missingId = R.id.alarmButton
        val alarmButton = ViewBindings.findChildViewById<DeltaAlarmButton>(view, R.id.alarmButton)
        if (alarmButton != null) {
            missingId = R.id.deltaDialogToolbar
            val dialogToolbar = ViewBindings.findChildViewById<DeltaDialogToolbar>(view, R.id.deltaDialogToolbar)
            if (dialogToolbar != null) {
                // The cast throws if the layout root is not a LinearLayout.
                return AlarmDialogBinding(view as LinearLayout, alarmButton, dialogToolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(view: View) = with(binding) {
        dialogToolbar.setOnCloseListener(DismissAlarmDialogLambda(this@AlarmButtonDialog))
        alarmButton.setOnTouchAction(SendAlarmLambda(this@AlarmButtonDialog))

        // Using viewLifecycleOwner stops results from being delivered after the dialog's view is
        // destroyed, even if the dialog object itself lives on.
        viewModelDelegate.sendResult.observe(
            viewLifecycleOwner,
            AlarmSentLambda(this@AlarmButtonDialog)
        )
    }
}
