package listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A click listener screens share; kind picks the action and the types of value and target.
 * 3: the close button of the password-reset success view (value: the server's answer, target:
 * ChangePasswordFragment) leaves the screen.
 */
class IndexedClickListener(
    private val value: Any?,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> (target as Fragment).requireActivity().onBackPressed()
        }
    }
}
