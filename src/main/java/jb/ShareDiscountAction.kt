/*
 * Builds a plain-text ACTION_SEND intent from the on-screen title and description plus stockUrl,
 * and opens it through a chooser titled choice.
 */
package jb

import android.content.Intent
import com.cyrafen.krona.ui.fragments.more.discount.info.DiscountInfoFragment

class ShareDiscountAction(private val fragment: DiscountInfoFragment) : () -> Unit {
  override fun invoke() {
    val subject = fragment.binding.titleDiscountView.text.toString().trim()
    // The body is the trimmed description, a newline, then stockUrl untrimmed.
    val text = String.format(
      "%s\n%s",
      fragment.binding.infoView.text.toString().trim(),
      fragment.stockUrl
    )
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    // createChooser shows the app picker each time instead of a remembered default.
    fragment.startActivity(Intent.createChooser(intent, "choice"))
  }
}
