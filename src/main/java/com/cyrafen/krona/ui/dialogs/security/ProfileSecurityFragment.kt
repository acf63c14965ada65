/*
 * Binds the profile security screen, whose controls are a biometric switch, a back button, a
 * title, and rows for password change, logging out of all sessions, and the biometric action. The
 * switch's starting state is read synchronously from the view model before any listener is set.
 * execute(), from ProfileSecurityAction, only turns the switch on. A view model message that
 * arrives while the app is unlocked hides the loading indicator and calls dismiss on the activity
 * view model.
 */
package com.cyrafen.krona.ui.dialogs.security

import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentProfileSecurityBinding
import app.ui.handlers.ClickDispatcher
import profilesecurity.IsBiometricRegisteredCoroutine
import profilesecurity.LogoutAllClickHandler
import profilesecurity.ProfileSecurityAction
import profilesecurity.ProfileSecurityViewModel
import ui.base.BaseViewModelFragment
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSecurityFragment :
    BaseViewModelFragment<FragmentProfileSecurityBinding, ProfileSecurityViewModel>(R.layout.fragment_profile_security),
    ProfileSecurityAction {

    override val binding: FragmentProfileSecurityBinding by viewBinding(FragmentProfileSecurityBinding::bind)

    override val viewModel: ProfileSecurityViewModel by viewModel()

    override fun execute() {
        binding.biometricSwitch.isChecked = true
    }

    override fun FragmentProfileSecurityBinding.bindView(view: View) {
        // runBlocking holds the calling thread until the registration check returns, so the switch
        // shows the stored state when the view appears.
        runBlocking {
            biometricSwitch.isChecked = IsBiometricRegisteredCoroutine(viewModel).invoke()
        }

        profileSecurityToolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        profileSecurityToolbar.titleView.text = getString(R.string.profile_security_title)

        changePasswordLayout.setOnClickListener {
            val direction = ProfileSecurityFragmentDirections.actionPasswordChangeFragment()
            findNavController().navigate(direction)
        }

        securityCloseSessionView.setOnClickListener {
            // A new handler is built on each click and invoked at once with Unit.
            LogoutAllClickHandler(this@ProfileSecurityFragment)(Unit)
        }

        // Off: the PIN dialog switches biometric sign-in on; on: it is switched off.
        profileBiometricLayout.setOnClickListener(ClickDispatcher(this, this@ProfileSecurityFragment, 1))
    }

    override fun observeViewModel() {
        // The base observers are registered first, and this one is added on top.
        super.observeViewModel()

        viewModel.message.observe(viewLifecycleOwner) {
            // A message is ignored while App.isLocked is true. Otherwise it ends the loading state
            // and dismisses.
            if (!App.isLocked && !App.isLocked) {
                hideLoading()
                activityViewModel.dismiss()
            }
        }
    }
}
