package changecamerawifi

import android.view.KeyEvent
import android.widget.TextView
import com.cyrafen.krona.ui.fragments.dravaRio.changeDravaRio.ChangeDravaRioFragment

/**
 * The keyboard's action on the password field saves like the button does, while the button is
 * enabled (a password is typed). The event is left unconsumed.
 */
class PasswordEditorActionListener(
    private val fragment: ChangeDravaRioFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (fragment.binding.saveButton.isEnabled) fragment.saveWiFi()
        return false
    }
}
