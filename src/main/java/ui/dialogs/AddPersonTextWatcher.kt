/*
 * Ties a form's button to its text. After each edit, the normalized text is passed with the button
 * to setEnabled.
 */
package ui.dialogs

import android.text.Editable
import android.text.TextWatcher

import app.viewbinding.FormBinding
import util.normalize
import util.setEnabled

class AddPersonTextWatcher(private val binding: FormBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // If s is null, toString() yields the string "null", and that is what gets normalized.
        setEnabled(binding.button, normalize(s.toString()))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
