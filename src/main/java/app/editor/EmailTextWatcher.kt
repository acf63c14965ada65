/*
 * Watches the login email field. Each edit toggles the next button, records in the fragment's view
 * model whether the trimmed text is a valid email, and clears the field's error.
 */
package app.editor

import android.text.Editable
import android.text.TextWatcher
import app.viewbinding.FragmentLoginBinding
import com.cyrafen.krona.ui.fragments.login.LoginFragment
import util.enable
import util.isValidEmail
import util.toIntOrZero

class EmailTextWatcher(
    private val binding : FragmentLoginBinding,
    private val fragment: LoginFragment
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        binding.nextButton.enable(charSequence?.length.toIntOrZero() > 4)
        if (charSequence != null) {
            // Null text leaves the previous validity flag unchanged.
            fragment.viewModel.emailValid = charSequence.toString().trim().isValidEmail()
        }
        binding.emailInputLayout.error = null
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
