/*
 * Retry callback that, like the refresh action, just calls refreshViews on the fragment.
 */
package app.supportmessage

import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

class FragmentRetryAction(private val fragment: SupportMessageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshViews()
    }
}
