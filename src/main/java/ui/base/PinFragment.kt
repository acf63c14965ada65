/*
 * Base for PIN screens; each PIN change is forwarded, and completion fires at four digits.
 */
package ui.base

import androidx.annotation.LayoutRes
import com.cyrafen.krona.ui.views.PinView

abstract class PinFragment<VB, out VM : PinViewModel>(@LayoutRes layoutId: Int) :
    BaseViewModelFragment<VB, VM>(layoutId) {

    protected fun onPinEntered(pin: String) {
        onPinChanged(pin)
        // Only an exact length of 4 completes: "123" calls onPinChanged alone, "1234" calls both.
        if (pin.length == 4) {
            onPinComplete(pin)
        }
    }

    abstract fun onPinComplete(completePin: String)

    abstract fun onPinChanged(pin: String)

    protected fun getPinState(pin: String, length: Int): PinView.PinState {
        return if (pin.length >= length) PinView.PinState.FILLED else PinView.PinState.EMPTY
    }
}
