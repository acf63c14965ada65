/*
 * Text watcher that enables the save button only while the edited text is non-empty, and ignores
 * the other two callbacks.
 */
package app.dravario.change

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.databinding.FragmentChangeDravaRioBinding
import util.setEnabledState

class SaveButtonTextWatcher(private val binding: FragmentChangeDravaRioBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // A null or empty Editable, such as after clearing the field, gives false.
        binding.saveButton.setEnabledState(editable.isNullOrEmpty().not())
    }
}
