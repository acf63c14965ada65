/*
 * Lets the user enter a password for an email taken from the navigation arguments and log in with
 * it. bindView attaches a text watcher, an editor-action listener and click listeners to the
 * views. submitPassword reads the field and starts login on the view model in a coroutine. Results
 * come back through two observed LiveData streams: one picks the next screen, the other shows a
 * dialog. onServerMessage swaps the loading state for an inline password error.
 */
package com.cyrafen.krona.ui.fragments.password

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.editor.EditorActionListener
import clicks.ViewClickListener as FragmentClickListener
import app.ui.history.ViewClickListener
import app.viewbinding.EnterPasswordBinding as FragmentEnterPasswordBinding
import ui.base.BaseViewModelFragment
import ui.password.ActionEnterPasswordToAddContract
import ui.password.ActionEnterPasswordToEnterSmsCode
import ui.password.EnterPasswordFragmentArgs
import ui.password.EnterPasswordViewModel
import ui.password.forgetPassword
import ui.password.login
import ui.password.PasswordTextWatcher
import util.showAlertDialog
import util.trackScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterPasswordFragment : BaseViewModelFragment<FragmentEnterPasswordBinding, EnterPasswordViewModel>(R.layout.fragment_enter_password) {

    /**
     * Resolved from the fragment's arguments, and submitPassword takes the email from here.
     */
    val navArgs: EnterPasswordFragmentArgs by navArgs()
    override val viewModel: EnterPasswordViewModel by viewModel()
    override val binding by viewBinding(FragmentEnterPasswordBinding::bind)

    override fun FragmentEnterPasswordBinding.bindView(view: View) {
        with(this) {
            trackScreen(R.string.analytics_screen_auth_password)
            // The watcher is handed the whole binding, not just the field.
            passwordInputText.addTextChangedListener(PasswordTextWatcher(this))
            // The trailing number selects the listener's action
            passwordInputText.setOnEditorActionListener(EditorActionListener(this, this@EnterPasswordFragment, 1
            ))
            enterButton.setOnClickListener(ViewClickListener(this@EnterPasswordFragment, this, 4))
            forgetPasswordText.setOnClickListener(FragmentClickListener(this@EnterPasswordFragment, 18))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.userContractLiveData.observe(viewLifecycleOwner) {
            // For example, "add" goes to adding a contract, "confirm" opens SMS code entry with
            // rid, and any other redirect goes to the pin code screen.
            val navigationAction = when (it.redirect) {
                "add" -> ActionEnterPasswordToAddContract()
                "confirm" -> ActionEnterPasswordToEnterSmsCode(it.rid)
                else -> ActionOnlyNavDirections(R.id.action_enterPasswordFragment_to_pinCodeFragment)
            }
            // The keyboard is hidden before leaving so it does not stay open over the next screen.
            hideKeyboard()
            findNavController().navigate(navigationAction)
        }

        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            requireContext().showAlertDialog(
                    title = getString(R.string.enter_password_forget_password),
                    message = message)
        }
    }

    /**
     * The server text is ignored, and the same fixed wrong-password error is shown whatever
     * arrives.
     */
    override fun onServerMessage(message: String) {
        hideLoading()
        binding.passwordInputLayout.error = getString(R.string.password_is_not_correct)
    }

    fun submitPassword(binding: FragmentEnterPasswordBinding) {
        val password = binding.passwordInputText.text.toString()
        val email = navArgs.email
        // Nothing here uses the login result; this screen reacts only through the observers and
        // onServerMessage.
        viewModel.launch {
            viewModel.login(email, password)
        }
    }
}
