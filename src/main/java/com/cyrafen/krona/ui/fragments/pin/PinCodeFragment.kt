/*
 * Runs PIN creation as two entries of four positions. The first completed entry is stored in
 * viewModel.pin and switches the screen into repeat mode by setting creatingPin. The second
 * completion asks the view model to check the pins. A true pinCheckResult encodes a key with
 * App.pendingTag, offers a biometric dialog and navigates to the main screen. A false result
 * returns the screen to first-entry state with an error message and four shaken, emptied
 * indicators. onPinChanged keeps the four indicators in step with the typed digits. The pinValid
 * hint is shown only while the first entry is being typed.
 */
package com.cyrafen.krona.ui.fragments.pin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ui.base.PinFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import app.viewbinding.FragmentPinCodeBinding
import com.cyrafen.krona.ui.views.PinView
import org.koin.androidx.viewmodel.ext.android.viewModel
import pin.PinCodeViewModel
import pin.PinKeyboardListener
import util.getColorCompat
import util.resolveThemeColor
import util.setVisible
import util.showConfirmDialog

class PinCodeFragment : PinFragment<FragmentPinCodeBinding, PinCodeViewModel>(R.layout.fragment_pin_code) {

    override val binding: FragmentPinCodeBinding by viewBinding(FragmentPinCodeBinding::bind)

    override val viewModel: PinCodeViewModel by viewModel()

    override fun FragmentPinCodeBinding.bindView(view: View) {
        pinKeyboardView.setListener(PinKeyboardListener(this@PinCodeFragment))
        // The forget-password option is hidden on this screen.
        pinKeyboardView.setForgetPasswordVisible(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pinData.observe(viewLifecycleOwner) {
            // Each emitted PIN value is passed to the base class's onPinEntered.
            onPinEntered(it)
        }

        viewModel.pinValid.observe(viewLifecycleOwner) {
            val pinInfo = binding.pinInfo
            // While the repeat entry is being typed, the hint stays hidden whatever pinValid
            // emits. During the first entry, its visibility follows the emitted value. It also
            // resets the text and secondary theme color, which replaces any earlier mismatch error
            // styling.
            if (viewModel.creatingPin) {
                pinInfo.setVisible(false)
            } else {
                pinInfo.setVisible(it)
                pinInfo.text = getString(R.string.pin_code_info)
                pinInfo.setTextColor(requireContext().resolveThemeColor(R.attr.appTextColorSecondary))
            }
        }

        viewModel.pinCheckResult.observe(viewLifecycleOwner) {
            if (it) {
                // App.pendingTag must be non-null here and again in the positive callback.
                // Otherwise the !! throws a NullPointerException.
                viewModel.encodeKey(App.pendingTag!!)
                viewModel.userCounter()
                // The positive choice saves the biometric key and records true, while the negative
                // choice only records false. The onAny block records the login and navigates to
                // the main screen with an empty bundle.
                showConfirmDialog(
                    onPositive = {
                        viewModel.saveBiometricKey(App.pendingTag!!)
                        viewModel.isBiometricRegistered(true)
                    },
                    onNegative = {
                        viewModel.isBiometricRegistered(false)
                    },
                    onAny = {
                        viewModel.isLogin()
                        val bundle = Bundle()
                        findNavController().navigate(R.id.action_pinCodeFragment_to_mainFragment, bundle, null)
                    }
                )
            } else {
                // A mismatch restores first-entry state. The title asks to create a code again and
                // the error appears in the error color. creatingPin and the stored pin are also
                // reset, so the next completed entry is taken as a new first PIN.
                binding.pinView.text = getString(R.string.pin_code_create_code)

                val pinInfo = binding.pinInfo
                pinInfo.setVisible(true)
                pinInfo.text = getString(R.string.pin_code_pins_do_not_match)
                pinInfo.setTextColor(getColorCompat(R.color.textErrorColor))

                viewModel.creatingPin = false
                viewModel.pin = ""
                binding.pinInput1.shake()
                binding.pinInput2.shake()
                binding.pinInput3.shake()
                binding.pinInput4.shake()

                // The entered PIN is cleared in the view model before the indicators are emptied,
                // so the input and the display both start over.
                viewModel.clearPin()

                binding.pinInput1.setState(PinView.PinState.EMPTY)
                binding.pinInput2.setState(PinView.PinState.EMPTY)
                binding.pinInput3.setState(PinView.PinState.EMPTY)
                binding.pinInput4.setState(PinView.PinState.EMPTY)
            }
        }
    }

    override fun onPinChanged(pin: String) {
        // Each indicator gets the state of its own 1-based position in the current PIN, from 1 to
        // 4.
        binding.pinInput1.setState(getPinState(pin, 1))
        binding.pinInput2.setState(getPinState(pin, 2))
        binding.pinInput3.setState(getPinState(pin, 3))
        binding.pinInput4.setState(getPinState(pin, 4))
    }

    override fun onPinComplete(number: String) {
        if (viewModel.creatingPin) {
            // When creatingPin is true this completion is the repeat entry, so the two entries are
            // compared instead of stored.
            viewModel.checkPins()
        } else if (!viewModel.creatingPin) {
            val pinInfo = binding.pinInfo
            pinInfo.setVisible(false)

            // For example, entering 1234 first stores pin = "1234" and shows the repeat prompt.
            // creatingPin is set last, so entering 1234 again takes the checkPins branch.
            viewModel.pin = number
            binding.pinView.text = getString(R.string.pin_code_repeat_code)
            viewModel.clearPin()
            viewModel.creatingPin = true
        }
    }
}
