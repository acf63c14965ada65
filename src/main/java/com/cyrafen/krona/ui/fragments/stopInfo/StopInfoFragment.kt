/*
 * Lets the user pick start and end dates and a reason for a stop, then save, and turns server
 * error replies into alert dialogs. Navigation arguments supply the toolbar title, the button text
 * and optional dates and reason. Missing dates fall back to selectedDate, which is pushed one day
 * ahead at most once per fragment instance. The chosen reason arrives through onReasonSelected,
 * the ReasonCallback method, which stores it in the view model and updates the save button. Error
 * replies are parsed as a general error, then as a date-choice error. An error emission from the
 * view model pops the fragment.
 */
package com.cyrafen.krona.ui.fragments.stopInfo

import app.ui.history.ViewClickListener as SaveClickListener
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentStopInfoBinding
import com.cyrafen.krona.domain.model.Reason
import errors.ErrorDateChoice
import errors.ErrorMessage
import app.ui.handlers.ClickDispatcher as StartDayClickListener
import listeners.EndDayClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.stopinfo.OpenReasonDialogAction
import app.stopinfo.ReasonCallback
import app.stopinfo.StopInfoFragmentArgs
import app.stopinfo.StopInfoViewModel
import util.formatDate
import util.setEnabledState
import util.setOnClick
import util.showAlertDialog
import java.util.Calendar

class StopInfoFragment : BaseViewModelFragment<FragmentStopInfoBinding, StopInfoViewModel>(R.layout.fragment_stop_info),
    ReasonCallback {

    override val binding: FragmentStopInfoBinding by viewBinding(FragmentStopInfoBinding::bind)
    val navArgs by navArgs<StopInfoFragmentArgs>()
    override val viewModel: StopInfoViewModel by viewModel()
    /**
     * Holds the moment the fragment object was created until bindView moves it forward.
     */
    var selectedDate: Calendar = Calendar.getInstance()
    /**
     * The field outlives the view, so this flag lets repeated bindView calls on one instance add
     * the 24 hours only once.
     */
    private var defaultDateShifted = false

    override fun onReasonSelected(reason: Reason) {
        binding.saveButton.setEnabledState(binding.endDateView.text != getString(R.string.stop_info_reason_info))
        viewModel.selectedReason = reason
        binding.reasonStopView.text = reason.title
    }

    override fun onServerMessage(message: String) {
        hideLoading()
        var plainMessage: String? = null
        // If this call throws JsonSyntaxException, the result is null, which later counts as no message.
        val errorMsg = try {
            Gson().fromJson(message, ErrorMessage::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } as ErrorMessage?
        val isSimpleMessage = errorMsg?.nonFieldErrors?.isNotEmpty() ?: false
        if (isSimpleMessage) {
            requireContext().showAlertDialog(
                getString(R.string.error),
                errorMsg?.nonFieldErrors?.first()
            )
        } else {
            val errorDateChoice = try {
                Gson().fromJson(message, ErrorDateChoice::class.java)
            } catch (e: JsonSyntaxException) {
                null
            } as ErrorDateChoice?

            val errorStart = errorDateChoice?.fromDate?.firstOrNull()
            val errorEnd = errorDateChoice?.toDate?.firstOrNull()
            // With both entries present the text is the end entry, a newline, then the start
            // entry. With neither present, the unparsed reply is shown as is.
            plainMessage = when {
                errorStart != null && errorEnd == null -> errorStart
                errorStart == null && errorEnd != null -> errorEnd
                errorStart == null && errorEnd == null -> message
                else -> "$errorEnd\n$errorStart"
            }

            // No dialog is shown when the first parse gave null, even though plainMessage was
            // filled.
            errorMsg?.let {
                requireContext().showAlertDialog(
                    getString(R.string.error),
                    plainMessage
                )
            }
        }
    }

    override fun FragmentStopInfoBinding.bindView(view: View) {
        stopInfoToolbar.setTitleText(navArgs.tittleText)

        // Dates not passed in the arguments default to 24 hours ahead
        if (!defaultDateShifted) {
            selectedDate.add(Calendar.HOUR, 24)
            defaultDateShifted = true
        }
        val tomorrow = selectedDate.time
        // A non-null argument is shown verbatim. Only null falls back to the shifted date,
        // formatted.
        val startStr = navArgs.startDate ?: tomorrow.formatDate(11)
        startDateView.text = "%s г.".format(startStr)
        val endStr = navArgs.endDate ?: tomorrow.formatDate(11)
        endDateView.text = "%s г.".format(endStr)
        reasonStopView.text =
            navArgs.reasoneStop ?: getString(R.string.stop_info_reason_info)
        saveButton.text = navArgs.buttonText
        // Looks the reason up by its displayed title. When the placeholder text is shown, or
        // reasons is null, selectedReason becomes null.
        viewModel.selectedReason =
            viewModel.reasons?.find { it.title == reasonStopView.text }

        // The save button starts enabled only with non-empty end-date text and a reason other than
        // the placeholder string.
        saveButton.setEnabledState(
            endDateView.text.isNotEmpty() &&
                    reasonStopView.text != getString(R.string.stop_info_reason_info)
        )

        reasonLayout.setOnClick(OpenReasonDialogAction(this@StopInfoFragment))

        startDayLayout.setOnClickListener(StartDayClickListener(this@StopInfoFragment, this, 5))

        endDayLayout.setOnClickListener(EndDayClickListener(this@StopInfoFragment, this))

        saveButton.setOnClickListener(SaveClickListener(this, this@StopInfoFragment, 6))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any emission on error, whatever its value, pops this fragment off the back stack.
        viewModel.error.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
