/*
 * Clears the error on the SMS code input layout whenever its text changes; the other two callbacks
 * do nothing.
 */
package sms

import android.text.Editable
import android.text.TextWatcher
import com.cyrafen.krona.ui.fragments.sms.EnterSmsCodeFragment

internal class SmsTextWatcher(private val fragment: EnterSmsCodeFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, so any error shown disappears as soon as the user changes the
        // field.
        fragment.viewBinding.smsCodeInputLayout.error = null
    }
}
