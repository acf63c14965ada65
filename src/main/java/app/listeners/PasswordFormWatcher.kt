/*
 * TextWatcher for the change-password form that keeps the save button's enabled state in step with
 * both password fields and clears their error messages on every edit.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import databinding.FragmentChangePasswordBinding as ChangePasswordBinding
import util.setButtonEnabled
import util.toIntOrZero

class PasswordFormWatcher(
    private val binding: ChangePasswordBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Both fields must exceed four characters. For example, lengths 4 and 6 keep the button
        // disabled, while 5 and 5 enable it.
        binding.saveButton.setButtonEnabled(binding.passwordInputText.text?.length.toIntOrZero() > 4 &&
        binding.passwordRepeatInputText.text?.length.toIntOrZero() > 4)
        // Any edit in a watched field wipes both layouts' errors, not only the edited one.
        binding.passwordInputLayout.error = null
        binding.passwordRepeatInputLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
