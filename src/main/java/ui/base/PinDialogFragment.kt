package ui.base

import androidx.viewbinding.ViewBinding
import com.cyrafen.krona.ui.views.PinView

abstract class PinDialogFragment<VB : ViewBinding, VM : PinViewModel> : BindingDialogFragment<VB>() {
    /**
     * Return the [PinView.PinState] corresponds to PIN length
     * @param pin : [String] the PIN code to be checked on
     * @param length : [Int] the required length of the PIN code
     * @return [PinView.PinState] the state of the current PIN code
     */
    fun getPinState(pin: String, length: Int): PinView.PinState {
        // Any length at or above the required one counts as filled, e.g. 5 characters with length
        // 4 gives FILLED.
        return if (pin.length >= length) PinView.PinState.FILLED else PinView.PinState.EMPTY
    }
}
