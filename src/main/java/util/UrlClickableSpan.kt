/*
 * Passes the wrapped URLSpan's URL to a callback on click; with a null callback, clicks do
 * nothing.
 */
package util

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickableSpan(
    private val onUrlClick: ((url: String) -> Unit)?,
    private val urlSpan: URLSpan,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onUrlClick?.invoke(urlSpan.url)
    }
}
