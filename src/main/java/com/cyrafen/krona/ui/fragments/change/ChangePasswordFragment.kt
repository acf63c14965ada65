/*
 * Runs the password-change screen. It reads a token from the fragment arguments, puts one watcher
 * on each of the two password fields, and gives the save button a click listener that receives the
 * binding, this fragment, the token and 0. When the view model publishes a result, the success
 * layout is shown, the save button is hidden, and the keyboard is closed.
 */
package com.cyrafen.krona.ui.fragments.change

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.listeners.ChangePasswordViewModel
import app.listeners.MultiClickListener
import app.listeners.PasswordFormWatcher
import app.listeners.PasswordFormWatcherAlt
import com.cyrafen.krona.R
import ui.base.BaseViewModelFragment
import databinding.FragmentChangePasswordBinding
import listeners.IndexedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setVisible

class ChangePasswordFragment :
    BaseViewModelFragment<FragmentChangePasswordBinding, ChangePasswordViewModel>(R.layout.fragment_change_password) {

    override val binding: FragmentChangePasswordBinding by viewBinding(FragmentChangePasswordBinding::bind, onViewDestroyed = {})

    override val viewModel: ChangePasswordViewModel by viewModel()

    override fun FragmentChangePasswordBinding.bindView(view: View) {
        // A missing "TOKEN" argument falls back to an empty string, so the save listener always
        // receives a non-null token.
        val token = arguments?.getString("TOKEN") ?: ""
        passwordInputText.addTextChangedListener(PasswordFormWatcher(this))
        passwordRepeatInputText.addTextChangedListener(
            PasswordFormWatcherAlt(
                this
            )
        )

        saveButton.setOnClickListener(
            MultiClickListener(
                this,
                this@ChangePasswordFragment,
                token,
                0
            )
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The close button gets its listener only here, built from the emitted value, so it stays
        // without a listener from this fragment until a result arrives.
        viewModel.result.observe(viewLifecycleOwner) { success ->
            binding.successView.successfulChangePasswordLayout.setVisible(true)
            binding.saveButton.setVisible(false)
            hideKeyboard()
            binding.successView.closeButton.setOnClickListener(IndexedClickListener(success, this, 3))
        }
    }
}
