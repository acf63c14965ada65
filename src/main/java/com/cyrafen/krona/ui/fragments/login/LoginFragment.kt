/*
 * Runs an email-first sign-in screen. Submitting passes the trimmed email to the view model's
 * checkUser only when the view model reports the email valid. Otherwise the input layout shows an
 * error. Results come back through two LiveData streams watched in observeViewModel. A token marks
 * the app authorized, stores the token in App.pendingTag and goes to the main screen. An email
 * opens the password step with that email. A server message hides loading and shows an alert whose
 * positive button registers the same trimmed email. Loading is switched off when the view binds
 * and again on every resume.
 */
package com.cyrafen.krona.ui.fragments.login

import util.trackAction as logAction
import util.trackScreen as setScreenName
import android.os.Bundle
import android.view.View
import app.editor.ActionLoginToPasswordArgs as ActionLoginToPassword
import app.editor.checkUser
import app.editor.registerUser
import app.editor.EditorActionListener
import app.editor.EmailTextWatcher
import app.editor.LoginViewModel
import ui.base.BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import app.viewbinding.FragmentLoginBinding
import util.showAlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginFragment : BaseViewModelFragment<FragmentLoginBinding, LoginViewModel>(R.layout.fragment_login) {
    override val binding by viewBinding(FragmentLoginBinding::bind)
    /**
     * Resolved through Koin on first access. The lazy does no locking, so it expects to be read
     * from a single thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LoginViewModel>()
    }

    override fun FragmentLoginBinding.bindView(view: View) {
        setLoadingState(false)
        setScreenName(R.string.analytics_screen_auth_email)
        with(viewBinding) {
            emailInputText.addTextChangedListener(EmailTextWatcher(this, this@LoginFragment))
            supportButton.setOnClickListener { addSupportView() }
            emailInputText.setOnEditorActionListener(
                EditorActionListener(
                    viewBinding,
                    this@LoginFragment,
                    0
                )
            )
            // The same submitEmail path that a button press takes is also reached from the
            // keyboard through EditorActionListener.
            nextButton.setOnClickListener { submitEmail(this) }
            contactButton.setOnClickListener { goToStaticPage() }
            demoButton.setOnClickListener {
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToDemoProductsFragment())
            }
        }
    }

    /** The support contacts screen: the clicks dispatcher's case 12. */
    private fun addSupportView() = clicks.ViewClickListener(this, 12).onClick(binding.supportButton)

    /** The feedback page, with its toolbar: the dialogs dispatcher's case 5. */
    private fun goToStaticPage() = ui.dialogs.DialogClickListener(this, 5).onClick(binding.contactButton)

    fun submitEmail(viewBinding: FragmentLoginBinding) {
        if (viewModel.emailValid) {
            hideKeyboard()
            val email = viewBinding.emailInputText.text.toString().trim()
            viewModel.checkUser(email)
        } else {
            viewBinding.emailInputLayout.error = getString(R.string.login_not_valid_email)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the view lifecycle owner, so updates stop once the fragment's view is
        // destroyed.
        viewModel.token.observe(viewLifecycleOwner) { token ->
            App.isAuthorized = true
            App.pendingTag = token
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_mainFragment))
        }

        viewModel.email.observe(viewLifecycleOwner) { email ->
            findNavController().navigate(ActionLoginToPassword(email))
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here clears any loading state left on when the user returns to this screen.
        setLoadingState(false)
    }

    /**
     * The dialog's message comes from a fixed string resource, so the server text passed in here
     * is never shown.
     */
    override fun onServerMessage(message: String) {
        hideLoading()
        requireContext().showAlertDialog(
            title = getString(R.string.error),
            message = getString(R.string.login_error_message),
            positiveTitle = getString(R.string.login_registration),
            positiveListener = {
                logAction(R.string.analytics_action_auth_create_new_account)
                val email = binding.emailInputText.text.toString().trim()
                viewModel.registerUser(email)
            }
        )
    }
}
