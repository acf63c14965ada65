/*
 * Enables the enter button once the password is longer than four characters, and clears the
 * field's error on every edit.
 */
package ui.password

import android.text.Editable
import android.text.TextWatcher
import app.viewbinding.EnterPasswordBinding
import util.setEnabled
import util.toIntOrZero

class PasswordTextWatcher(private val binding: EnterPasswordBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        // The test is strictly greater than 4, so four characters keep the button disabled and
        // five enable it.
        setEnabled(binding.enterButton, input?.length.toIntOrZero() > 4)
        binding.passwordInputLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
