package util

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale

private val amountPattern = Regex("\\d*([.,]\\d{0,2})?")

/**
 * Keeps a money field to digits with at most one decimal separator (dot or comma) and two
 * decimals; the grouping spaces the field shows are ignored.
 */
class AmountInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString().replace(" ", "")
        return if (amountPattern.matches(result)) null else ""
    }
}

/**
 * Groups the whole rubles of a money field by thousands as the user types: "1234567,5" shows as
 * "1 234 567,5".
 */
class AmountFormatTextWatcher(private val field: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val plain = s.toString().replace(" ", "")
        val whole = plain.takeWhile { it.isDigit() }
        val grouped = whole.reversed().chunked(3).joinToString(" ").reversed() + plain.substring(whole.length)
        // Replacing the text calls this again; the second pass finds nothing to change.
        if (grouped != s.toString()) {
            s.replace(0, s.length, grouped)
            field.setSelection(s.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}

/** A money text as typed or shown ("1 234,5") in the plain form payments send: "1234.50". */
fun String?.toNormalText(): String = String.format(Locale.US, "%.2f", parseNumber())
