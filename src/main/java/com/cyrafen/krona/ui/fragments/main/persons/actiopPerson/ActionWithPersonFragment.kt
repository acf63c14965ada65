/*
 * Shows a form for adding a person or editing an existing one, filled from navigation arguments,
 * and reports the outcome of saving. bindView fills the fields and attaches the text watchers and
 * click listeners that turn typing and taps into calls carrying this binding and fragment. The
 * view model's result stream then sends an analytics event and either shows an error alert or
 * leaves the screen. Server messages arrive separately through onServerMessage, which reads them
 * as either a JSON list of strings or a PersonErrors object.
 */
package com.cyrafen.krona.ui.fragments.main.persons.actiopPerson

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import util.trackAction as sendAnalyticsActionEvent
import util.trackScreen as sendAnalyticsScreenEvent
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.click.ActionClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.R
import app.viewbinding.PersonFormBinding as FragmentActionWithPersonBinding
import errors.PersonErrors
import input.City
import ui.dialogs.ActionClickListener as SaveClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.personaction.ActionWithPersonFragmentArgs
import app.ui.personaction.ActionWithPersonViewModel
import app.ui.personaction.ClearErrorWatcherD as ClearEmailErrorWatcher
import app.ui.personaction.ClearErrorWatcherB as ClearMobilePhoneErrorWatcher
import app.ui.personaction.ClearErrorWatcherF as ClearNameErrorWatcher
import app.ui.personaction.ClearErrorWatcherH as ClearPhoneErrorWatcher
import util.showAlertDialog

class ActionWithPersonFragment : BaseViewModelFragment<FragmentActionWithPersonBinding, ActionWithPersonViewModel>(
    R.layout.fragment_action_with_person
) {

    override val binding: FragmentActionWithPersonBinding by viewBinding(FragmentActionWithPersonBinding::bind)
    override val viewModel: ActionWithPersonViewModel by viewModel()
    val args: ActionWithPersonFragmentArgs by navArgs()

    @JvmField
    var initialName: String = ""
    @JvmField
    var initialEmail: String = ""
    @JvmField
    var initialPhone: String = ""

    // True when either phone field has text
    fun hasPhoneInput(): Boolean {
        return (binding.mobilePhoneInputText.text.toString().isNotEmpty() ||
                binding.phoneInputText.text.toString().isNotEmpty())
    }

    override fun onServerMessage(message: String) {
        // A body that Gson cannot read as a list becomes null instead of throwing, so the
        // structured parse below still gets a chance.
        val serverErrors = try {
            Gson().fromJson(message, List::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // For example, ["Phone taken"] gives "Phone taken" and shows it, while [] gives null and
        // falls through to the PersonErrors parse.
        val firstServerError = serverErrors?.firstOrNull() as String?
        if (!firstServerError.isNullOrEmpty() && !serverErrors.isNullOrEmpty()) {
            requireContext().showAlertDialog(
                title = getString(R.string.error),
                message = serverErrors.firstOrNull() as String? ?: ""
            )
        } else {
            // Not a plain list of messages, try the structured error form
            val personErrors = try {
                // If this parse also fails, no alert is shown at all; if it succeeds with no
                // non-field errors, the alert appears with an empty message.
                Gson().fromJson(message, PersonErrors::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            personErrors?.let { personError ->
                requireContext().showAlertDialog(
                    title = getString(R.string.error),
                    message = personError.nonFieldErrors.firstOrNull() ?: ""
                )
            }
        }
    }

    override fun FragmentActionWithPersonBinding.bindView(view: View) {
        sendAnalyticsScreenEvent(R.string.analytics_screen_add_or_edit_contact)
        // The screen starts out of the loading state, whatever state it was left in before.
        setLoadingState(false)
        trustPersonToolbar.setTitleText(args.title)
        // A null person means a new entry, so only the priority is prefilled, from prioritySize (4
        // shows as "4"); an existing person fills every field, including its own priority.
        args.person.also { person ->
            if (person == null) {
                priorityInputText.setText(args.prioritySize.toString())
            } else {
                nameInputText.setText(person.name)
                phoneInputText.setText(person.phone)
                mobilePhoneInputText.setText(person.mobilePhone)
                emailInputText.setText(person.email)
                priorityInputText.setText(person.priority.toString())
            }
        }
        // Android calls a field's text watchers in the order they were added, so this watcher runs
        // before the error-clearing watcher added to the same field below.
        mobilePhoneInputText.addTextChangedListener(City(mobilePhoneInputText))
        // The fragment and the binding are both passed in, so the listener can work on this
        // screen's fields when the priority field is tapped.
        priorityInputText.setOnClickListener(
            ActionClickListener(this@ActionWithPersonFragment, this, 3)
        )
        mobilePhoneInputText.addTextChangedListener(ClearMobilePhoneErrorWatcher(this))
        emailInputText.addTextChangedListener(ClearEmailErrorWatcher(this))
        nameInputText.addTextChangedListener(ClearNameErrorWatcher(this))
        phoneInputText.addTextChangedListener(ClearPhoneErrorWatcher(this))
        saveButton.setOnClickListener(
            SaveClickListener(this, this@ActionWithPersonFragment, 2)
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // An analytics event is sent for every result, failures included; the add or edit event is
        // chosen only by whether a person was passed in.
        viewModel.result.observe(viewLifecycleOwner, Observer { action ->
            if (args.person == null) sendAnalyticsActionEvent(R.string.analytics_action_add_contact)
            else sendAnalyticsActionEvent(R.string.analytics_action_edit_contact)
            // Codes 0 and 1 show the error message; any other code closes the screen
            when (action.code) {
                0, 1 -> requireContext().showAlertDialog(
                    title = getString(R.string.error),
                    message = action.message
                )
                else -> requireActivity().onBackPressed()
            }
        })
    }
}
