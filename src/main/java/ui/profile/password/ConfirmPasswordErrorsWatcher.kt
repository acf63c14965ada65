package ui.profile.password

import android.text.Editable
import android.text.TextWatcher
import app.viewbinding.ChangePasswordBinding
import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment

class ConfirmPasswordErrorsWatcher(
    private val fragment: ProfileChangePasswordFragment,
    private val binding: ChangePasswordBinding
) : TextWatcher {
    /**
     * Clears both the new and confirm errors, because a mismatch involves both fields and editing
     * either one may resolve it.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.updateSaveButton()
        binding.newPasswordLayout.error = null
        binding.confirmPasswordLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

}
