/*
 * Shows the phone chosen for a new contract and submits it. The first of the view model's phones
 * is displayed at start, and the phone dialog can replace it through onPhoneSelected. The next
 * button starts addContractJob with the displayed number. A request id emitted on the view model's
 * message opens the SMS code screen. A server message is read as ErrorAgreementNumber JSON, and
 * its first agreement-number text is shown in an alert.
 */
package com.cyrafen.krona.ui.fragments.phone

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.viewbinding.FragmentEnterPhoneBinding
import enterphone.EnterPhoneViewModel
import enterphone.OpenPhonesDialogListener
import enterphone.PhoneSelectionListener
import errors.ErrorAgreementNumber
import com.google.gson.Gson
import com.google.gson.JsonParseException
import enterphone.addContractJob
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setOnClick
import util.showAlertDialog

class EnterPhoneFragment : BaseViewModelFragment<FragmentEnterPhoneBinding, EnterPhoneViewModel>(R.layout.fragment_enter_phone),
    PhoneSelectionListener {

    override val binding: FragmentEnterPhoneBinding by viewBinding(FragmentEnterPhoneBinding::bind)

    override val viewModel: EnterPhoneViewModel by viewModel()

    override fun FragmentEnterPhoneBinding.bindView(view: View) {
        toolbarAddContract.backButton.setOnClickListener { findNavController().navigateUp() }

        toolbarAddContract.titleView.text = getString(R.string.add_contract)

        // A null phone list is treated as empty, so the field shows an empty string and the dialog
        // gets an empty list.
        val phones = viewModel.phones ?: emptyList()
        val phone = phones.firstOrNull()?.phone
        phoneView.text = phone ?: ""

        changeNumberButton.setOnClick(OpenPhonesDialogListener(phones, this@EnterPhoneFragment))

        nextButton.setOnClickListener {
            // The text is read when the button is clicked, so the number submitted is whichever
            // one was last shown, whether the default or a dialog choice.
            viewModel.launch { addContractJob(viewModel, phoneView.text.toString()) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The received request id opens the SMS code screen
        viewModel.message.observe(viewLifecycleOwner) {
            // Loading is hidden before navigating, so the indicator is cleared when the SMS code
            // screen opens.
            hideLoading()
            val bundle = Bundle()
            bundle.putString("rid", it)
            bundle.putBoolean("isBackButtonEnable", true)
            findNavController().navigate(R.id.action_enterPhoneFragment_to_enterSmsCodeFragment, bundle, null)
        }
    }

    override fun onPhoneSelected(phone: String) {
        binding.phoneView.text = phone
        viewModel.phones?.forEach {
            // Every entry whose phone equals the chosen string is marked verified, and all others
            // are cleared. If the list holds duplicates, each matching copy gets true.
            it.isVerified = it.phone == phone
        }
    }

    override fun onServerMessage(message: String) {
        hideLoading()
        val error = try {
            Gson().fromJson(message, ErrorAgreementNumber::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Only the first agreement-number entry is shown. If the error, its list or that entry is
        // missing, the dialog gets a null message.
        requireContext().showAlertDialog(message = error?.agreementNumber?.firstOrNull())
    }
}
