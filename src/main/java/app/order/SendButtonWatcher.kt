/*
 * Text watcher for the order dialog that enables the send button after each edit only when the
 * text is exactly 18 characters long.
 */
package app.order

import android.text.Editable
import android.text.TextWatcher
import app.viewbinding.DialogDoOrderEquipmentBinding
import util.setEnabledWithAlpha

class SendButtonWatcher(
    private val binding: DialogDoOrderEquipmentBinding
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Sending is allowed only once exactly 18 characters are entered
        val lengthAccount = editable.toString().length == 18
        binding.sendButton.setEnabledWithAlpha(lengthAccount)
    }

    /**
     * Only afterTextChanged matters; the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
