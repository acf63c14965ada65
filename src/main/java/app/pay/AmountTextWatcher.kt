/*
 * Reacts to edits of the pay amount field. It shows the ruble sign when the field has text,
 * enables Next for a parsed amount of at least 1, and forwards the raw text to the fragment's
 * price display. When the text matches no preset amount, it greys out every preset in the
 * fragment's adapter.
 */
package app.pay

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import viewbinding.PayBinding
import com.cyrafen.krona.ui.fragments.pay.PayFragment
import util.parseNumber
import util.setButtonEnabled
import util.toIntOrZero

class AmountTextWatcher(
    private val binding: PayBinding,
    private val fragment: PayFragment
) : TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
        binding.amountViewRuble.visibility = if (p0?.length.toIntOrZero() > 0) View.VISIBLE else View.INVISIBLE
        binding.nextButton.setButtonEnabled(p0.toString().parseNumber() >= 1)
        fragment.showPrice(p0.toString())

        val adapter = fragment.payAdapter
        var contains = false
        for (item in adapter.displayItems) {
            // Spaces are stripped on both sides, so a typed 1000 matches a preset shown as 1 000.
            if (item.amount.replace(" ", "") == p0.toString().replace(" ", "")) {
                contains = true
            }
        }

        // A match leaves the items untouched; no item is re-enabled here.
        if (!contains) {
            for (item in adapter.displayItems) {
                item.isNotEnable = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

}
