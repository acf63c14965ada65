/*
 * Shows one camera's notifications as a list and keeps that list in step with the view model.
 * bindView builds the adapter from an item inflater, a view holder factory and a delete click
 * handler bound to this fragment. observeViewModel loads events when camera info arrives, submits
 * each non-null event list, removes the selected row when the title reports a deletion, and
 * mirrors loading4 on the progress bar.
 */
package com.cyrafen.krona.ui.fragments.eventNotifications

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentEventNotificationsBinding
import com.cyrafen.krona.domain.model.CameraEvent
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.CameraEventBinding
import eventnotifications.EventDeleteClickHandler
import eventnotifications.EventNotificationItemInflater
import eventnotifications.EventNotificationViewHolderFactory
import eventnotifications.EventNotificationsViewModel
import ui.base.BaseViewModelFragment
import util.observeNotNull
import util.setVisible
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventNotificationsFragment : BaseViewModelFragment<FragmentEventNotificationsBinding, EventNotificationsViewModel>(
    R.layout.fragment_event_notifications
) {
    override val binding by viewBinding(FragmentEventNotificationsBinding::bind)
    override val viewModel: EventNotificationsViewModel by viewModel()
    /**
     * The events and title observers read this adapter, and it is replaced each time bindView
     * runs.
     */
    private var eventAdapter by autoCleared<BaseAdapter<CameraEvent, CameraEventBinding>>()

    override fun FragmentEventNotificationsBinding.bindView(view: View) {
        eventAdapter = BaseAdapter(
            EventNotificationItemInflater,
            EventNotificationViewHolderFactory,
            EventDeleteClickHandler(this@EventNotificationsFragment)
        )
        with(eventNotificationsList) {
            setHasFixedSize(true)
            adapter = eventAdapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.cameraInfo.observe(viewLifecycleOwner) {
            // The id is stored on the view model first, and that stored value is what gets passed
            // to loadNotifications.
            viewModel.cameraId = it.id
            viewModel.loadNotifications(viewModel.cameraId)
        }

        viewModel.events.observeNotNull(viewLifecycleOwner) { events ->
            eventAdapter.submitList(events)
        }

        // "true" means the selected event was deleted on the server
        viewModel.title.observeNotNull(viewLifecycleOwner) { title ->
            if (title.toBoolean()) {
                // toBoolean is true only for "true", ignoring case. With selectedPosition 2, the
                // third displayed item is removed and position 2 is notified, so only that row
                // animates out instead of the whole list rebinding.
                val event: CameraEvent = eventAdapter.displayItems[viewModel.selectedPosition]
                eventAdapter.displayItems.remove(event)
                binding.eventNotificationsList.adapter?.notifyItemRemoved(viewModel.selectedPosition)
            }
        }

        // The progress bar is shown or hidden directly from each loading4 value.
        viewModel.loading4.observe(viewLifecycleOwner){
            binding.progressBar.setVisible(it)
        }
    }
}
