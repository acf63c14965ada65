/*
 * Lets the user change their password. bindView wires the toolbar, one text watcher per password
 * field and the save button, and each watcher is given both the fragment and its binding. When the
 * view model posts a message, observeViewModel replaces the form with a success panel. The static
 * updateSaveButton reads the same binding and enables saving only when all three fields are long
 * enough.
 */
package com.cyrafen.krona.ui.fragments.more.profile.change

import app.ui.history.ViewClickListener as BindingClickListener
import android.view.View
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ViewClickListener as FragmentClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentProfileChangePasswordBinding
import ui.base.BaseViewModelFragment
import ui.dialogs.DispatchingClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.profile.password.ChangePasswordSuccessAction
import ui.profile.password.ProfileChangePasswordViewModel as ChangePasswordViewModel
import ui.profile.password.ClearPasswordErrorWatcher
import ui.profile.password.ConfirmPasswordErrorsWatcher
import ui.profile.password.NewPasswordErrorsWatcher
import util.listen
import util.setEnabledState
import util.setVisible
import util.toIntOrZero
import util.trackScreen

class ProfileChangePasswordFragment : BaseViewModelFragment<FragmentProfileChangePasswordBinding, ChangePasswordViewModel>(R.layout.fragment_profile_change_password) {
    override val binding: FragmentProfileChangePasswordBinding by viewBinding(FragmentProfileChangePasswordBinding::bind)

    override val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Any server message, whatever its text, is shown as the incorrect-old-password error on the
     * old password field after loading is hidden; the message string itself is never displayed.
     */
    override fun onServerMessage(message: String) {
        hideLoading()
        binding.oldPasswordInputLayout.error = getString(R.string.password_is_not_correct)
    }

    override fun FragmentProfileChangePasswordBinding.bindView(view: View) {
        trackScreen(R.string.analytics_screen_change_password)

        // Shared click listeners; the number selects the action they run.
        profileChangePasswordToolbar.backButton.setOnClickListener(DispatchingClickListener(this@ProfileChangePasswordFragment, 10))
        profileChangePasswordToolbar.titleView.text = getString(R.string.profile_change_password_fragment_title)

        with(oldPasswordInputText) {
            addTextChangedListener(ClearPasswordErrorWatcher(this@ProfileChangePasswordFragment, this@bindView))
        }
        with(passwordInputText) {
            addTextChangedListener(NewPasswordErrorsWatcher(this@ProfileChangePasswordFragment, this@bindView))
        }
        with(passwordRepeatInputText) {
            addTextChangedListener(ConfirmPasswordErrorsWatcher(this@ProfileChangePasswordFragment, this@bindView))
        }
        saveButton.setOnClickListener(BindingClickListener(this@bindView, this@ProfileChangePasswordFragment, 3))

        listen(this@ProfileChangePasswordFragment, ChangePasswordSuccessAction(this@ProfileChangePasswordFragment))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On any emitted message, this hides the keyboard and the save button, clears the loading
        // state and then reveals the success layout. The success panel's close button gets its
        // listener only here, after a message arrives.
        viewModel.message.observe(viewLifecycleOwner, Observer {
            hideKeyboard()
            binding.saveButton.setVisible(false)
            setLoadingState(false)

            val messageView = binding.changePasswordView
            messageView.successfulChangePasswordLayout.setVisible(true)
            // Inside this Observer lambda, this still refers to the fragment and not the Observer,
            // because Kotlin lambdas do not rebind this.
            messageView.closeButton.setOnClickListener(FragmentClickListener(this, 17))
        })
    }

    companion object {
        @JvmStatic
        fun updateSaveButton(fragment: ProfileChangePasswordFragment) {
            with(fragment.binding) {
                saveButton.setEnabledState(passwordInputText.text?.length.toIntOrZero() > 4 &&
                        passwordRepeatInputText.text?.length.toIntOrZero() > 4 &&
                        oldPasswordInputText.text?.length.toIntOrZero() > 4)
            }
        }
    }
}
