/*
 * Dialog that lets the user pick a month and year within a bounded range and press a request
 * button. createBinding inflates the layout and builds the binding by hand, throwing if a required
 * view is absent. initView then hides the picker's day column and sets the minimum date from the
 * startDate navigation argument and the maximum to three months past today. It also wires the
 * close button, the date listener and the request button. The PaymentViewModel comes from the
 * first fragment of the parent fragment manager, and its queueStatus is observed while the
 * dialog's view exists. setLoading and formatMonthYear are public helpers that other objects
 * holding this dialog can call.
 */
package com.cyrafen.krona.ui.dialogs

import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import ui.base.BindingDialogFragment as BaseBindingDialogFragment
import ui.dialogs.SpinnerDateChangedHandler
import ui.dialogs.SpinnerDateChangedWatcher
import ui.dialogs.SpinnerDatePickerDialogArgs
import ui.dialogs.SpinnerDatePickerResultHandler
import util.formatDate as format
import util.parseDate as parse
import util.setVisible
import util.orNow as toDate
import listeners.SharedClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.payment.PaymentViewModel
import app.viewbinding.SpinnerDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SpinnerDatePickerDialog : BaseBindingDialogFragment<SpinnerDatePickerBinding>() {

    /**
     * Resolved lazily, so the parent fragment manager is queried only on first access after the
     * dialog is attached; it asks Koin for the view model of that first fragment, so both share
     * one instance.
     */
    val viewModelDelegate by lazy {
        parentFragmentManager.fragments[0].getViewModel<PaymentViewModel>()
    }

    val argsDelegate: SpinnerDatePickerDialogArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpinnerDatePickerBinding {
        val view = inflater.inflate(R.layout.dialog_spinner_date_picker, null, false)
        // missingId is advanced before each lookup so that, when one returns null, it names the
        // view not found; if dateView is absent, the chain stops with missingId equal to
        // R.id.dateView.
        var missingId = R.id.closeDialogView
        val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.closeDialogView)
        if (closeView != null) {
            missingId = R.id.dateView
            val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.dateView)
            if (dateView != null) {
                missingId = R.id.delimiterView
                // delimiterView and titleDatePickerView are only checked for presence; they are
                // not passed into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.delimiterView) != null) {
                    missingId = R.id.paymentDatePicker
                    val datePicker = ViewBindings.findChildViewById<DatePicker>(view, R.id.paymentDatePicker)
                    if (datePicker != null) {
                        missingId = R.id.requestButton
                        val requestButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.requestButton)
                        if (requestButton != null) {
                            missingId = R.id.sendActProgressBar
                            val sendActProgressBar =
                                ViewBindings.findChildViewById<ProgressBar>(view, R.id.sendActProgressBar)
                            if (sendActProgressBar != null) {
                                missingId = R.id.titleDatePickerView
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.titleDatePickerView) != null) {
                                    // Reached only when all seven lookups succeed; the cast throws
                                    // if the layout root is not a LinearLayout.
                                    return SpinnerDatePickerBinding(
                                        view as LinearLayout,
                                        closeView,
                                        dateView,
                                        datePicker,
                                        requestButton,
                                        sendActProgressBar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(view: View) = with(binding) {
        closeView.setOnClickListener { dismiss() }

        val options = Calendar.getInstance()
        // Today's date as text, used both to derive the maximum date and to fill dateView.
        val currentDate = SimpleDateFormat("dd MMM yyyy").format(Date())

        // Hide the day column so that only month and year can be picked
        datePicker.findViewById<View>(
            Resources.getSystem().getIdentifier("android:id/day", null, null)
        )?.visibility = View.GONE

        // The startDate argument goes through parse(7) and toDate, and its time in milliseconds
        // becomes the earliest selectable date.
        datePicker.minDate = argsDelegate.startDate
            .parse(7)
            .toDate()
            .time

        options.time = currentDate.parse(7).toDate()
        // Calendar.add rolls the year over when needed, so a picker opened in November allows up
        // to February of the next year.
        options.add(Calendar.MONTH, 3)
        datePicker.maxDate = options.timeInMillis

        dateView.text = currentDate
            .parse(16)
            .toDate()
            .format(16)

        // On Oreo and earlier the listener is attached through init, which also takes starting
        // values; the picker's current year, month and day are passed so the shown selection stays
        // the same.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            datePicker.init(
                datePicker.year, datePicker.month, datePicker.dayOfMonth,
                SpinnerDateChangedWatcher(this, this@SpinnerDatePickerDialog)
            )
        } else
            datePicker.setOnDateChangedListener(
                SpinnerDateChangedHandler(
                    this,
                    this@SpinnerDatePickerDialog
                )
            )

        requestButton.setOnClickListener(SharedClickListener(this@SpinnerDatePickerDialog, this, 1))

        // Observed with viewLifecycleOwner so the handler stops receiving updates once the
        // dialog's view is destroyed.
        viewModelDelegate.queueStatus.observe(
            viewLifecycleOwner,
            SpinnerDatePickerResultHandler(this@SpinnerDatePickerDialog)
        )

        // with returns its last expression, so this makes initView return Unit.
        Unit
    }

    /**
     * While loading, the progress bar shows and the button is disabled, dimmed to 0.3 alpha and
     * cleared of its label; passing false restores the label and full opacity.
     */
    fun setLoading(isLoading: Boolean) = with(binding) {
        sendActProgressBar.setVisible(isLoading)
        requestButton.isEnabled = !isLoading
        requestButton.text = if (!isLoading) {
            getString(R.string.payment_request_payment)
        } else ""
        requestButton.alpha = if (isLoading) 0.3f else 1f
    }

    /**
     * monthNumber is zero-based, as DatePicker reports it, so 1 is added: month 0 of year y
     * becomes the text "1.y" before parse(17) and format(17).
     */
    fun formatMonthYear(monthNumber: Int, year: Int): String =
        "${monthNumber + 1}.$year"
            .parse(17)
            .toDate()
            .format(17)

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
