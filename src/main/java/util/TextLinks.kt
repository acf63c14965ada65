package util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Makes the links of the text clickable: each URLSpan is swapped for a [UrlClickableSpan] that hands
 * its url to onUrlClick instead of opening it.
 */
fun TextView.bindLinks(onUrlClick: (url: String) -> Unit) {
    val builder = SpannableStringBuilder.valueOf(text)
    for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
        // The wrapper takes the range before the original is removed.
        builder.setSpan(UrlClickableSpan(onUrlClick, span), builder.getSpanStart(span), builder.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.removeSpan(span)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}
