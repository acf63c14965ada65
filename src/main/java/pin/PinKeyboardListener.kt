/*
 * Forwards keyboard view events to the fragment's view model. Digits are appended and delete
 * removes one digit, while forgot-password and biometric taps do nothing. In the confirm stage, a
 * delete on an empty repeated entry steps back to editing the first PIN and restores the create
 * prompt.
 */
package pin

import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.pin.PinCodeFragment
import com.cyrafen.krona.ui.views.KeyboardView
import util.setVisible

class PinKeyboardListener(private val fragment: PinCodeFragment): KeyboardView.KeyboardListener {
    override fun onDigit(digit: String) {
        fragment.viewModel.appendDigit(digit)
    }

    override fun onForgetPasswordClick() { }

    override fun onDeleteClick() {
        val vm = fragment.viewModel
        if (vm.creatingPin) {
            // If pinData holds null, the tap is ignored entirely.
            val isEmpty = vm.pinData.value?.isEmpty() ?: return
            if (!isEmpty) {
                vm.deletePinDigit()
                return
            }
            // Nothing left in the repeated entry: go back to editing the first pin
            vm.returnToFirstPin()
            fragment.viewBinding.apply {
                pinView.text = fragment.getString(R.string.pin_code_create_code)
                pinInfo.setVisible(false)
            }
            // After this reset, later deletes take the plain deletePinDigit branch on the restored
            // first PIN.
            vm.creatingPin = false
            vm.isPinValid.value = true
        } else {
            vm.deletePinDigit()
        }
    }

    override fun onBiometricClick() {

    }
}
