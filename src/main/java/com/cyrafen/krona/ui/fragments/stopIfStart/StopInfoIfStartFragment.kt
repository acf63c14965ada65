/*
 * Shows the start date, end date and reason of the period passed in the navigation arguments, and
 * turns server error replies into alert dialogs. Clicks on the end-day row and on the resume
 * button go to listeners that are given the period, the fragment and the binding. When the view
 * model's message emits, the fragment pops itself off the back stack. Server text is parsed first
 * as a general error with non-field errors, then as a date-choice error, and the first from and to
 * entries become the dialog text.
 */
package com.cyrafen.krona.ui.fragments.stopIfStart

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentStopInfoIfStartBinding
import errors.ErrorDateChoice
import errors.ErrorMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.stopinfo.ChoiceClickListener
import app.ui.stopinfo.DelegatingClickListener
import app.ui.stopinfo.StopInfoIfStartFragmentArgs
import app.ui.stopinfo.StopInfoIfStartViewModel
import util.formatDateString
import util.showAlertDialog

class StopInfoIfStartFragment :
    BaseViewModelFragment<FragmentStopInfoIfStartBinding, StopInfoIfStartViewModel>(R.layout.fragment_stop_info_if_start) {

    override val binding: FragmentStopInfoIfStartBinding by viewBinding(FragmentStopInfoIfStartBinding::bind)
    val navArgs by navArgs<StopInfoIfStartFragmentArgs>()
    override val viewModel: StopInfoIfStartViewModel by viewModel()

    override fun onServerMessage(message: String) {
        // hideLoading runs before any parsing, so it happens on every path, including the one that
        // ends without a dialog.
        hideLoading()
        var plainMessage: String? = null
        val serverMessage = try {
            // If this call throws JsonSyntaxException, the result becomes null, and every later branch treats that
            // as no message.
            Gson().fromJson(message, ErrorMessage::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } as ErrorMessage?
        val isSimpleMessage = serverMessage?.nonFieldErrors?.isNotEmpty() ?: false
        if (isSimpleMessage) {
            requireContext().showAlertDialog(
                getString(R.string.error),
                serverMessage?.nonFieldErrors?.first()
            )
        } else {
            // The same raw reply is parsed a second time, as a date-choice error; a syntax failure
            // again gives null.
            val errorDateChoice = try {
                Gson().fromJson(message, ErrorDateChoice::class.java)
            } catch (e: JsonSyntaxException) {
                null
            } as ErrorDateChoice?

            val errorStart = errorDateChoice?.fromDate?.firstOrNull()
            val errorEnd = errorDateChoice?.toDate?.firstOrNull()
            // Example: fromDate ["A"] and toDate ["B"] give "B\nA", with the end entry first. When
            // neither entry is present, the raw reply text itself is used.
            plainMessage = when {
                errorStart != null && errorEnd == null -> errorStart
                errorStart == null && errorEnd != null -> errorEnd
                errorStart == null && errorEnd == null -> message
                else -> "$errorEnd\n$errorStart"
            }

            // The dialog appears only if the first parse returned an ErrorMessage object;
            // otherwise plainMessage is built but never shown.
            serverMessage?.let {
                requireContext().showAlertDialog(
                    getString(R.string.error),
                    plainMessage
                )
            }
        }
    }

    override fun FragmentStopInfoIfStartBinding.bindView(view: View) {
        val data = navArgs.period
        startDateView.text =
            "%s г.".format(data.dateStart.formatDateString(7, 11))
        endDateView.text =
            "%s г.".format(data.dateEnd.formatDateString(7, 11))
        reasonStopView.text = data.reason

        endDayLayout.setOnClickListener(ChoiceClickListener(data, this@StopInfoIfStartFragment, this, 0))

        resumeButton.setOnClickListener(DelegatingClickListener(this, this@StopInfoIfStartFragment, data, 0))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every emission pops the fragment, whatever value it carries.
        viewModel.message.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
