package com.cyrafen.krona.ui.dialogs.biometric

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ui.base.PinDialogFragment
import base.launch
import biometric.ClearPinViewsAction
import biometric.KeyboardListener
import biometric.PinEnteredAction
import biometric.SetBiometricViewModel
import biometric.ShowConfirmAction
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.dialogs.security.ProfileSecurityControl
import com.cyrafen.krona.ui.views.KeyboardView
import com.cyrafen.krona.ui.views.PinView
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.SetBiometricBinding

/**
 * Number-entry dialog for setting a PIN: four PinView slots filled from a KeyboardView, with the
 * entered PIN checked by SetBiometricViewModel.
 */
class SetBiometricDialog : PinDialogFragment() {
    companion object {
        const val NO_FLAGS = 0
    }

    private val viewModel: SetBiometricViewModel by viewModel()
    /**
     * Assumes the first fragment in the parent FragmentManager is a ProfileSecurityControl; any
     * other type throws ClassCastException on first access.
     */
    private val profileControl: ProfileSecurityControl by lazy {
        parentFragmentManager.fragments[0] as ProfileSecurityControl
    }

    override fun getControl() = viewModel

    override fun createBinding(inflater: LayoutInflater, parentView: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_set_biometric, null, false)
        // id always holds the view being checked, so the exception below names the first missing
        // view in this order.
        var id = R.id.constraintLayout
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
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws.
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
        // Reached only when a lookup above returned null; the message carries the full resource
        // name of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View) {
        val binding = getBinding<SetBiometricBinding>()
        with(binding) {
            iconClose.setOnClickListener { dismiss() }
            pinKeyboardView.listener = KeyboardListener(this@SetBiometricDialog)
            pinKeyboardView.setForgetPasswordVisible(false)
        }
        // Observers are bound to viewLifecycleOwner, so they are removed with the dialog's view
        // and do not pile up if the view is recreated.
        viewModel.pinState.observe(
            viewLifecycleOwner,
            PinEnteredAction(this@SetBiometricDialog)
        )
        viewModel.match.observe(
            viewLifecycleOwner,
            ShowConfirmAction(this@SetBiometricDialog)
        )
        viewModel.mismatch.observe(
            viewLifecycleOwner,
            ClearPinViewsAction(this@SetBiometricDialog)
        )
    }

    /**
     * Positions passed are 1-based, matching pinInput1 to pinInput4; each slot's state is taken
     * from pin for its own position.
     */
    override fun showPin(pin: String) {
        with(getBinding<SetBiometricBinding>()) {
            pinInput1.setState(pin.getPinState(1))
            pinInput2.setState(pin.getPinState(2))
            pinInput3.setState(pin.getPinState(3))
            pinInput4.setState(pin.getPinState(4))
        }
    }

    override fun submitNumber(number: String) {
        // checkPin is called only inside the launch block, with viewModel passed to launch.
        viewModel.launch(viewModel) {
            viewModel.checkPin(number)
        }
    }
}
