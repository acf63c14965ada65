/*
 * Text watcher that enables the save button only while the edited text is non-empty; only
 * afterTextChanged acts, the other two callbacks do nothing.
 */
package sydator

import android.text.Editable
import android.text.TextWatcher
import app.viewbinding.SydaTorBinding
import util.setEnabledState
internal class SaveButtonWatcher(private val binding: SydaTorBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = setEnabledState(binding.saveButton, s.isNullOrEmpty().not())
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
