/*
 * Collects a contract number, asks the view model to load phones for it, and opens the phone entry
 * screen once they arrive. bindView wires the toolbar, the next button and the text field's
 * watcher and editor-action listener. observeViewModel reacts to the phones LiveData.
 * onServerMessage turns a server error string into an alert.
 */
package com.cyrafen.krona.ui.fragments.contract

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentAddContractBinding
import ui.base.BaseViewModelFragment
import util.setVisible
import util.showAlertDialog
import util.trackScreen
import contract.AddContractFragmentArgs
import contract.AddContractViewModel
import contract.PhoneTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddContractFragment : BaseViewModelFragment<FragmentAddContractBinding, AddContractViewModel>(
    R.layout.fragment_add_contract
) {
    private val navArgs: AddContractFragmentArgs by navArgs()
    override val binding by viewBinding(FragmentAddContractBinding::bind)
    override val viewModel: AddContractViewModel by viewModel()

    override fun FragmentAddContractBinding.bindView(view: View) {
        trackScreen(R.string.analytics_screen_add_agreement)
        // The back button is shown only when the navigation argument isLogIn is true, but its
        // click listener is attached either way.
        toolbarAddContract.backButton.setVisible(navArgs.isLogIn)
        toolbarAddContract.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        toolbarAddContract.titleView.text = getString(R.string.add_contract)
        nextButton.setOnClickListener {
            // loadPhones receives the field's raw text and runs only when validateInput accepts
            // the current binding.
            if (viewModel.validateInput(this@bindView)) viewModel.loadPhones(inputContractView.text.toString())
        }
        inputContractView.apply {
            addTextChangedListener(PhoneTextWatcher(this@bindView))
            setOnEditorActionListener(PhoneEditorActionListener(this@bindView, this@AddContractFragment))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted value is ignored, so every emission hides the indicators and navigates.
        viewModel.phones.observe(viewLifecycleOwner){
            hideLoading()
            hideKeyboard()
            val action = AddContractFragmentDirections.actionAddContractFragmentToEnterPhoneFragment()
            findNavController().navigate(action)
        }
    }

    override fun onServerMessage(message: String) {
        hideLoading()
        var gson: List<*>? = null
        try {
            // The message is read as a JSON array. If parsing throws JsonParseException, gson
            // stays null and the list falls back to empty, so the dialog shows an empty message.
            // For example, ["Invalid number"] yields the text Invalid number.
            gson = Gson().fromJson(message, List::class.java)
        } catch(e: JsonParseException){}

        val list = gson ?: emptyList<String>()
        requireContext().showAlertDialog(
            getString(R.string.error),
            list.firstOrNull() as String? ?: ""
        )
    }
}
