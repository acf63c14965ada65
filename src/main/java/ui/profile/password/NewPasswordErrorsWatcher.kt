/*
 * After each edit in the watched field, it refreshes the save button and removes errors from both
 * the new-password and repeat-password layouts. Its body matches ConfirmPasswordErrorsWatcher, so
 * the two fields behave alike.
 */
package ui.profile.password

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.databinding.FragmentProfileChangePasswordBinding as ChangePasswordBinding
import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment

class NewPasswordErrorsWatcher(
    private val fragment: ProfileChangePasswordFragment,
    private val binding: ChangePasswordBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The save button is updated before the errors are cleared, using text that already
        // includes the edit.
        ProfileChangePasswordFragment.updateSaveButton(fragment)
        binding.passwordInputLayout.error = null
        binding.passwordRepeatInputLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }
}
