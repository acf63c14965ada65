/*
 * After each edit, stores the message length in the view model and enables the send button only
 * when a facility is chosen and the text is non-empty.
 */
package app.supportmessage

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment
import util.setEnabledState
import util.toIntOrZero

class MessageTextWatcher(private val fragment: SupportMessageFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        with(fragment) {
            viewModel.messageLength = s?.length.toIntOrZero()
            // -1 is the value resetSelection stores. For example, facility 3 with 5 characters
            // enables the button, while facility -1 or 0 characters disables it.
            viewBinding.sendButton.setEnabledState(
                viewModel.repository.selectedFacilityId > -1 && viewModel.messageLength > 0
            )
        }
    }
}
