package app.ui.personaction

import android.text.Editable
import android.text.TextWatcher
import app.viewbinding.PersonFormBinding

/**
 * Clears the error on the name field whenever its text is edited.
 */
class ClearErrorWatcherF(
        private val binding: PersonFormBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Dropping the error on any change keeps an old validation message from outlasting the
        // text it judged.
        binding.nameLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
