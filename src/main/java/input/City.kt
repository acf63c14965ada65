package input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Phone mask for a Russian mobile number: the digits typed are shown as "+7 (912) 345-67-89"
 * (18 characters when complete). A leading 7 or 8 is taken as the country code.
 */
class City(private val editText: EditText) : TextWatcher {

    private var formatting = false

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        var digits = s.filter { it.isDigit() }.toString()
        if (digits.isEmpty()) return
        if (digits[0] == '7' || digits[0] == '8') digits = digits.substring(1)
        digits = digits.take(10)
        val masked = StringBuilder("+7")
        digits.forEachIndexed { index, digit ->
            when (index) {
                0 -> masked.append(" (")
                3 -> masked.append(") ")
                6, 8 -> masked.append('-')
            }
            masked.append(digit)
        }
        if (masked.toString() != s.toString()) {
            formatting = true
            // In place, so the watchers after this one see the masked text.
            s.replace(0, s.length, masked)
            editText.setSelection(masked.length)
            formatting = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
