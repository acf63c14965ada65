/*
 * On tap, navigates from the support message screen to the message info dialog, always with the
 * isObject flag set to false.
 */
package app.supportmessage

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

class InfoOfMessageClick(private val fragment: SupportMessageFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.findNavController().navigate(
            ActionToInfoOfMessageDialog(false)
        )
    }
}
