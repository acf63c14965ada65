/*
 * Shows the history events list and pages more in as the user scrolls. bindView starts the first
 * load, builds the adapter with a divider decoration, and attaches a scroll listener that runs
 * LoadEventsAction at the bottom of the list. The events observer hides the progress bar, toggles
 * the not-found view and hands each new list to the adapter.
 */
package com.cyrafen.krona.ui.fragments.main.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.LoadEventsAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentHistoryEventsBinding
import com.cyrafen.krona.domain.model.Event
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import decoration.LinearDividerDecorator
import util.observeValue
import util.setVisible
import app.history.ui.EventItemInflater
import app.history.ui.EventViewHolderCreator
import history.HistoryDividerProvider
import app.history.ui.HistoryEventsViewModel
import app.history.ui.NoOpEventClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryEventsFragment : BaseViewModelFragment<FragmentHistoryEventsBinding, HistoryEventsViewModel>(R.layout.fragment_history_events) {

    override val binding: FragmentHistoryEventsBinding by viewBinding(FragmentHistoryEventsBinding::bind)
    override val viewModel: HistoryEventsViewModel by viewModel()

    /**
     * The events observer reads this adapter, so it has to be assigned in bindView before any
     * events arrive.
     */
    private var eventAdapter: BaseAdapter<Event, *> by autoCleared()

    override fun FragmentHistoryEventsBinding.bindView(view: View) {
        // The result comes back through viewModel.events, which the observer shows.
        viewModel.loadEvent()

        eventAdapter = BaseAdapter(EventItemInflater, EventViewHolderCreator, NoOpEventClickHandler)
        listEvents.apply {
            addItemDecoration(LinearDividerDecorator(HistoryDividerProvider(this@HistoryEventsFragment)))
            adapter = eventAdapter
            // The list's size does not depend on its items, so item changes do not make
            // RecyclerView re-measure it.
            setHasFixedSize(true)
            // The next page loads once the list is scrolled to its end.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView also calls onScrolled with dy 0 after a layout pass. The dy > 0
                    // check means only a downward scroll that reaches the bottom fires the action.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) LoadEventsAction(this@HistoryEventsFragment)()
                }
            })
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.events.observeValue(viewLifecycleOwner) { events ->
            binding.progressBar.setVisible(false)
            // An empty result still goes to the adapter, so the previous rows are cleared while
            // the not-found view shows.
            binding.notFoundView.setVisible(events.isEmpty())
            val listEvents = binding.listEvents
            // Keep the scroll position while the list is replaced
            val recyclerState = listEvents.layoutManager?.onSaveInstanceState()
            eventAdapter.submitList(events)
            listEvents.layoutManager?.onRestoreInstanceState(recyclerState)
        }
    }

}
