package click

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to action unless the previous one it passed came less than 500 ms before,
 * so a double tap runs the action once.
 */
class DebounceClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500) return
        lastClickTime = now
        action(v)
    }
}
