/*
 * Runs a dialog with four PIN slots and an on-screen keyboard, backed by a Koin-provided
 * SetBiometricViewModel. createBinding inflates the layout, checks every required child and builds
 * the binding. initView then wires the close button and the keyboard, whose KeyboardListener
 * receives this dialog, and subscribes action objects to the view model's pinData, match and
 * mismatch streams. showPin redraws the four slots from a PIN string, and submitNumber starts
 * CheckPinCoroutine with a number in the view model's scope.
 */
package com.cyrafen.krona.ui.dialogs.biometric

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.base.PinDialogFragment
import biometric.CheckPinCoroutine
import biometric.ClearPinViewsAction
import biometric.KeyboardListener
import biometric.PinEnteredAction
import biometric.SetBiometricViewModel
import biometric.ShowConfirmAction
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.views.KeyboardView
import com.cyrafen.krona.ui.views.PinView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import profilesecurity.ProfileSecurityAction as ProfileSecurityControl
import viewbinding.SetBiometricBinding

class SetBiometricDialog : PinDialogFragment<SetBiometricBinding, SetBiometricViewModel>() {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Resolved through Koin's viewModel delegate, so it is created on first access and survives
     * configuration changes for this fragment.
     */
    val biometricViewModel: SetBiometricViewModel by viewModel()
    /**
     * Lazily casts the first fragment held by the parent fragment manager on first access; this
     * throws ClassCastException if that fragment is not a ProfileSecurityAction, and
     * IndexOutOfBoundsException if the manager holds no fragments.
     */
    internal val profileControl: ProfileSecurityControl by lazy {
        parentFragmentManager.fragments[0] as ProfileSecurityControl
    }

    /**
     * Exposes the same instance as biometricViewModel.
     */
    fun getControl() = biometricViewModel

    override fun createBinding(inflater: LayoutInflater, parentView: ViewGroup?): SetBiometricBinding {
        // The required children are looked up in a fixed order, and id is moved to each view
        // before its lookup, so a null result leaves id naming the exact missing view. For
        // example, a layout that lacks pinInput3 reports pinInput3 even though the five earlier
        // checks passed.
        val view = inflater.inflate(R.layout.dialog_set_biometric, null, false)
        var id = R.id.constraintLayout
        // constraintLayout, dotsLayout, pinView and titleView are only checked for presence, and
        // none of them is passed into the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
            id = R.id.dotsLayout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.dotsLayout) != null) {
                id = R.id.iconClose
                val iconClose = ViewBindings.findChildViewById<ImageButton>(view, R.id.iconClose)
                if (iconClose != null) {
                    id = R.id.pinInput1
                    val pinInput1 = ViewBindings.findChildViewById<PinView>(view, R.id.pinInput1)
                    if (pinInput1 != null) {
                        id = R.id.pinInput2
                        val pinInput2 = ViewBindings.findChildViewById<PinView>(view, R.id.pinInput2)
                        if (pinInput2 != null) {
                            id = R.id.pinInput3
                            val pinInput3 = ViewBindings.findChildViewById<PinView>(view, R.id.pinInput3)
                            if (pinInput3 != null) {
                                id = R.id.pinInput4
                                val pinInput4 = ViewBindings.findChildViewById<PinView>(view, R.id.pinInput4)
                                if (pinInput4 != null) {
                                    id = R.id.pinKeyboardView
                                    val pinKeyboardView =
                                        ViewBindings.findChildViewById<KeyboardView>(view, R.id.pinKeyboardView)
                                    if (pinKeyboardView != null) {
                                        id = R.id.pinView
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.pinView) != null) {
                                            id = R.id.titleView
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.titleView) != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with a different root type fails here with
                                                // ClassCastException instead of the missing-view
                                                // message.
                                                return SetBiometricBinding(
                                                    view as ConstraintLayout,
                                                    iconClose,
                                                    pinInput1,
                                                    pinInput2,
                                                    pinInput3,
                                                    pinInput4,
                                                    pinKeyboardView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View) {
        with(binding) {
            iconClose.setOnClickListener { dismiss() }
            pinKeyboardView.setListener(KeyboardListener(this@SetBiometricDialog))
            pinKeyboardView.setForgetPasswordVisible(false)
        }
        // All three observers are bound to viewLifecycleOwner, so they stop receiving updates once
        // the dialog's view is destroyed and are registered again for each new view. Each action
        // object is given this dialog to act on.
        biometricViewModel.pinData.observe(
            viewLifecycleOwner,
            PinEnteredAction(this@SetBiometricDialog)
        )
        biometricViewModel.match.observe(
            viewLifecycleOwner,
            ShowConfirmAction(this@SetBiometricDialog)
        )
        biometricViewModel.mismatch.observe(
            viewLifecycleOwner,
            ClearPinViewsAction(this@SetBiometricDialog)
        )
    }

    /**
     * Each slot gets its state from getPinState with its 1-based position, so only positions 1 to
     * 4 of pin are reflected. How a position maps to a state is decided inside getPinState.
     */
    fun showPin(pin: String) {
        with(binding) {
            pinInput1.setState(getPinState(pin, 1))
            pinInput2.setState(getPinState(pin, 2))
            pinInput3.setState(getPinState(pin, 3))
            pinInput4.setState(getPinState(pin, 4))
        }
    }

    fun submitNumber(number: String) {
        // The PIN is checked in the view model's scope.
        biometricViewModel.launch {
            // CheckPinCoroutine is built with the view model and the number inside the launched
            // block, so it is constructed only once the coroutine runs.
            CheckPinCoroutine(biometricViewModel, number)
        }
    }
}
