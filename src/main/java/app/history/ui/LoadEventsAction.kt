/*
 * Function value that asks the fragment's view model to load the next page of events.
 */
package app.history.ui

import com.cyrafen.krona.ui.fragments.main.history.HistoryEventsFragment

class LoadEventsAction(private val fragment: HistoryEventsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loadEvent()
    }
}
