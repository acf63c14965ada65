/*
 * After each edit in the watched field, it refreshes the save button and drops any error on the
 * old-password layout; the other two callbacks do nothing.
 */
package ui.profile.password

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.databinding.FragmentProfileChangePasswordBinding as ChangePasswordBinding
import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment

class ClearPasswordErrorWatcher(
    private val fragment: ProfileChangePasswordFragment,
    private val binding: ChangePasswordBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // afterTextChanged fires once the text already holds the edit, so updateSaveButton sees
        // the current input.
        ProfileChangePasswordFragment.updateSaveButton(fragment)
        binding.oldPasswordInputLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }
}
