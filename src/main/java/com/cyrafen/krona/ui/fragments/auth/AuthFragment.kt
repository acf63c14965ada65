/*
 * Runs a four-digit PIN unlock screen. Keypad input reaches the view model, and its pinData
 * updates redraw the indicators and the biometric toggle. Its error, logout and server-message
 * signals reset the PIN or navigate away. Biometric prompting depends on a fragment argument and
 * on network connectivity at bind time. Navigation after an error is picked from the activity view
 * model's state as read at that moment.
 */
package com.cyrafen.krona.ui.fragments.auth

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import auth.ActionAuthFragmentToDorvoTixFragment as ActionAuthToDorvoTix
import auth.AuthKeyboardListener
import auth.AuthViewModel
import auth.BiometricAuthLambda
import com.cyrafen.krona.databinding.FragmentAuthBinding
import com.cyrafen.krona.ui.activity.ActivityEvent
import ui.base.PinFragment
import util.isNetworkConnected
import util.showBiometricAuth as registerBiometric
import util.toBooleanOrFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthFragment : PinFragment<FragmentAuthBinding, AuthViewModel>(R.layout.fragment_auth) {

    override val viewModel: AuthViewModel by viewModel()

    /**
     * Computed once on first access. A missing arguments bundle gives null, which toBooleanOrFalse
     * turns into the final flag.
     */
    private val biometricRegisteredLazy: Lazy<Boolean> = lazy {
        arguments?.getBoolean("IS_AUTH_BIOMETRIC_REGISTERED").toBooleanOrFalse()
    }

    override val binding: FragmentAuthBinding by viewBinding(FragmentAuthBinding::bind)

    override fun onPinComplete(number: String) {
        viewModel.pinFilled(number)
    }

    /**
     * Every change redraws all four indicators, each asked for its state by its 1-based position.
     */
    override fun onPinChanged(pin: String) {
        viewBinding.pinInput1.setState(getPinState(pin, 1))
        viewBinding.pinInput2.setState(getPinState(pin, 2))
        viewBinding.pinInput3.setState(getPinState(pin, 3))
        viewBinding.pinInput4.setState(getPinState(pin, 4))
    }

    /**
     * Hides loading before shaking all four indicators, then asks the view model to clear the
     * entered PIN.
     */
    override fun onServerMessage(message: String) {
        hideLoading()
        viewBinding.pinInput1.shake()
        viewBinding.pinInput2.shake()
        viewBinding.pinInput3.shake()
        viewBinding.pinInput4.shake()
        viewModel.clearPin()
    }

    override fun FragmentAuthBinding.bindView(view: View) {
        pinKeyboardView.setListener(AuthKeyboardListener(this@AuthFragment))
        pinKeyboardView.setForgetPasswordVisible(true)
        // Biometric mode is set only when registered, and the prompt is shown only with a network
        // connection, so offline users see the biometric keyboard without an automatic prompt.
        biometricRegisteredLazy.value.let { isBiometricRegistered ->
            if (isBiometricRegistered) {
                pinKeyboardView.setBiometricMode(isBiometricRegistered)
                if (isNetworkConnected(requireContext())) {
                    registerBiometric(BiometricAuthLambda(this@AuthFragment))
                }
            }
        }
        logoutButton.setOnClickListener {
            viewModel.logout()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each error emission stores its value in App.pendingTag and calls userCounter before
        // branching on the activity state.
        viewModel.error.observe(viewLifecycleOwner) {
            App.pendingTag = it
            viewModel.userCounter()
            // CameraPushEvent opens the DorvoTix screen with the event's action, a 0 second
            // argument and openFromPush true. CloseEvent goes to the main screen, and RetryEvent
            // or no state keeps the user here.
            when (val event = activityViewModel.getState()) {
                is ActivityEvent.CameraPushEvent -> {
                    findNavController().navigate(
                        ActionAuthToDorvoTix(
                            event.action,
                            0,
                            openFromPush = true
                        )
                    )
                }
                is ActivityEvent.CloseEvent -> {
                    findNavController().navigate(R.id.action_authFragment_to_mainFragment, Bundle(), null)
                }
                is ActivityEvent.RetryEvent -> {

                }
                null -> {}
            }
        }
        // The activity view model is cleared before leaving for the login screen.
        viewModel.logout.observe(viewLifecycleOwner) {
            activityViewModel.clear()
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_authFragment_to_loginFragment))
        }
        viewModel.pinData.observe(viewLifecycleOwner) { pinData: String ->
            // biometric entry is offered only while no digits have been typed
            viewBinding.pinKeyboardView.setBiometricMode(
                pinData.isEmpty() && biometricRegisteredLazy.value
            )
            // Runs for every value, including the empty string after a clear.
            onPinEntered(pinData)
        }
    }
}
