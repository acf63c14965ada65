/*
 * Applies the same rules as PasswordFormWatcher to the change-password binding: the save button is
 * enabled from the two password lengths, and both input layouts' errors are reset after each edit.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import databinding.FragmentChangePasswordBinding as ChangePasswordBinding
import util.setButtonEnabled
import util.toIntOrZero

class PasswordFormWatcherAlt (
    private val binding: ChangePasswordBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Requires more than four characters in each field, so five and five enable saving while
        // four and nine keep it disabled.
        binding.saveButton.setButtonEnabled(binding.passwordInputText.text?.length.toIntOrZero() > 4 &&
                binding.passwordRepeatInputText.text?.length.toIntOrZero() > 4)
        binding.passwordInputLayout.error = null
        binding.passwordRepeatInputLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
