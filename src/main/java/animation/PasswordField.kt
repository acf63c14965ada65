package animation

import android.widget.EditText

/** A password input's show/hide toggle (clicks.ViewClickListener, kind 1): the text it masks and its eye icon. */
abstract class PasswordField(@JvmField val textView: EditText?) {
    abstract fun refreshIconState()
}
