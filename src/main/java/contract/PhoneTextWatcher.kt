/*
 * Turns the next button on or off after every edit, depending on the length of the contract input.
 */
package contract

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.databinding.FragmentAddContractBinding as AddContractBinding
import util.setActive

class PhoneTextWatcher(private val binding: AddContractBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Reads inputContractView rather than s, so only an exact length counts: 10 characters
        // deactivates the button, 11 activates it, and 12 deactivates it again.
        binding.nextButton.setActive(binding.inputContractView.text.toString().length == 11)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
