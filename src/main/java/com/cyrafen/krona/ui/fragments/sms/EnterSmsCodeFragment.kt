/*
 * Confirms an SMS code for the request id given in the navigation arguments. Pressing next sets
 * the activity view model visible and sends the typed code to confirmCode. Any server message
 * counts as a wrong code. When loggedIn emits true, navigation moves on to the successful-add
 * screen. When it emits false, loading is hidden and the user stays on this screen.
 */
package com.cyrafen.krona.ui.fragments.sms

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentEnterSmsCodeBinding
import util.trackScreen as logAnalyticsScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import sms.ActionEnterSmsCodeToSuccessfulAddContract
import sms.EnterSmsCodeFragmentArgs
import sms.EnterSmsCodeViewModel
import sms.SmsTextWatcher
import util.setEnabledAndVisible

class EnterSmsCodeFragment : BaseViewModelFragment<FragmentEnterSmsCodeBinding, EnterSmsCodeViewModel>(
    R.layout.fragment_enter_sms_code
) {
    val navArgs by navArgs<EnterSmsCodeFragmentArgs>()

    override val binding: FragmentEnterSmsCodeBinding by viewBinding(FragmentEnterSmsCodeBinding::bind)
    override val viewModel: EnterSmsCodeViewModel by viewModel()

    /**
     * The server's text is not shown; the input layout always gets the fixed wrong-code message.
     */
    override fun onServerMessage(message: String) {
        hideLoading()
        binding.smsCodeInputLayout.error = getString(R.string.enter_sms_code_wrong)
    }

    override fun FragmentEnterSmsCodeBinding.bindView(view: View) {
        logAnalyticsScreen(R.string.analytics_screen_confirm_code)
        toolbarSmsCode.titleView.text = getString(R.string.enter_sms_code)
        nextButton.setOnClickListener {
            activityViewModel.setVisible(true)
            // ClickDispatcher#4: the code goes with the request id this screen was opened with.
            viewModel.confirmCode(smsCodeInputView.text.toString(), navArgs.rid)
        }
        // The watcher is given the fragment itself, not the binding.
        smsCodeInputView.addTextChangedListener(SmsTextWatcher(this@EnterSmsCodeFragment))
        toolbarSmsCode.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Whether the toolbar back button is enabled and shown comes only from the navigation
        // argument.
        toolbarSmsCode.backButton.setEnabledAndVisible(navArgs.isBackButtonEnable)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loggedIn.observe(viewLifecycleOwner) { valid ->
            hideLoading()
            if (valid) {
                // hasSavedKey is read at the moment of navigation and passed to the next screen as
                // its argument.
                val action = ActionEnterSmsCodeToSuccessfulAddContract(viewModel.hasSavedKey)
                findNavController().navigate(action)
            }
        }
    }
}
