/*
 * Turns the save button on only while the edited text has at least one non-whitespace character,
 * checking again on every change; the before and after callbacks do nothing.
 */
package app.facility.ui

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.databinding.FragmentChangeFacilityNameBinding
import util.setEnabled

class SaveButtonTextWatcher(private val binding: FragmentChangeFacilityNameBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Example: "  " is not empty but is blank, so the button is disabled.
        val enabled = !sequence.isNullOrEmpty() && !sequence.isBlank()
        setEnabled(binding.saveButton, enabled)
    }
}
