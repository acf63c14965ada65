/*
 * Zero-argument callback that asks the support message fragment to refresh its views.
 */
package app.supportmessage

import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

class FragmentRefreshAction(private val fragment: SupportMessageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshViews()
    }
}
