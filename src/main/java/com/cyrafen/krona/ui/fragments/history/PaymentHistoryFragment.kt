/*
 * Lists a contract's payment history page by page and reloads it when a date filter comes back.
 * onCreate sets a default start date and makes the first load. bindView wires the list, adapter,
 * scroll listener and the reset-result listener. observeViewModel then keeps the view in step with
 * view-model LiveData. The view model's startDate, endDate, page and hasMorePages are shared
 * state: loadHistory's defaults read the dates, and a new filter resets all four before a clearing
 * reload.
 */
package com.cyrafen.krona.ui.fragments.history

import util.trackScreen
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import animation.AnimatedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ViewClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentPaymentHistoryBinding
import com.cyrafen.krona.domain.model.StatusType
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.ItemHistoryBinding
import com.cyrafen.krona.domain.model.PaymentHistory
import ui.base.BaseViewModelFragment
import adapters.PaymentHistoryViewHolder as HistoryHolder
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.ErrorDialog
import ui.dialogs.StatusAlertDialog
import util.format
import util.setVisible
import util.toIntOrZero
import org.koin.androidx.viewmodel.ext.android.viewModel
import paymenthistory.FilterResultListener
import paymenthistory.PaymentHistoryFragmentArgs
import paymenthistory.PaymentHistoryItemActionHandler
import paymenthistory.PaymentHistoryItemBinder
import paymenthistory.PaymentHistoryScrollListener
import paymenthistory.PaymentHistoryViewHolderFactory
import paymenthistory.PaymentHistoryViewModel
import kotlinx.coroutines.launch
import java.util.Calendar

class PaymentHistoryFragment() : BaseViewModelFragment<FragmentPaymentHistoryBinding, PaymentHistoryViewModel>(R.layout.fragment_payment_history) {
    override val binding by viewBinding(FragmentPaymentHistoryBinding::bind)
    override val viewModel: PaymentHistoryViewModel by viewModel()
    /**
     * The adapter is reassigned on every bindView, so each new view gets a new instance.
     */
    var historyAdapter: BaseAdapter<PaymentHistory, ItemHistoryBinding> by autoCleared()
    val args by navArgs<PaymentHistoryFragmentArgs>()

    /**
     * Default arguments are evaluated at each call, so a call that passes no dates uses the view
     * model's current range. That is why the filter observer stores the new dates before it
     * reloads.
     */
    fun loadHistory(
        billNumber: String? = null,
        startDate: String = format(viewModel.startDate, 9),
        endDate: String = format(viewModel.endDate, 9),
        clear: Boolean = false
    ) {
        // The clear flag reaches the view model as shouldUpdateData, and the fetch runs in the
        // view model's coroutine scope.
        viewModel.launch { viewModel.getHistoryPayments(billNumber, startDate = startDate, endDate = endDate, shouldUpdateData = clear) }
    }

    // Starts the period on January 1st of the year before the end date's year
    fun setDefaultDate() {
        // The formatted end date is parsed as an Int for the year. Text that isn't numeric gives
        // null.
        val year = format(viewModel.endDate, 13).toIntOrNull()
        viewModel.startDate = Calendar.getInstance().let {
            // For example, a parsed value of 2024 gives January 1, 2023. Calendar.set with year,
            // month and day leaves the time-of-day fields at the current time.
            it.set(year?.minus(1).toIntOrZero(), Calendar.JANUARY, 1)
            it.time
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before loadHistory, because that call's default startDate is formatted
        // from viewModel.startDate at the moment of the call.
        setDefaultDate()
        loadHistory(args.contractNumber)
    }

    override fun FragmentPaymentHistoryBinding.bindView(view: View) {
        setLoadingState(false)
        trackScreen(R.string.analytics_screen_payment_history)
        // The listener is registered under the request key "keyResetHistory", so only results sent
        // with that exact key reach it.
        val resultListener = FilterResultListener(this@PaymentHistoryFragment)
        setFragmentResultListener("keyResetHistory", resultListener)
        titleView.text = getString(R.string.history_payment)
        backButton.setOnClickListener(ViewClickListener(this@PaymentHistoryFragment, 11))
        filterButton.setOnClickListener(AnimatedClickListener(this@PaymentHistoryFragment, 7))
        historyAdapter = BaseAdapter(
            PaymentHistoryItemBinder,
            PaymentHistoryViewHolderFactory(this@PaymentHistoryFragment),
            PaymentHistoryItemActionHandler(this@PaymentHistoryFragment)
        )
        historyList.apply {
            val manager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
            layoutManager = manager
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)
            // The scroll listener gets the same layout manager that the list uses.
            addOnScrollListener(PaymentHistoryScrollListener(manager, this@PaymentHistoryFragment))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.allPayments.observe(viewLifecycleOwner) {
            it?.also {
                // A null list is ignored. A non-null list, even an empty one, sets
                // readyToLoadMore, shows the empty view only when the list has no items, and
                // replaces the adapter's contents.
                viewModel.readyToLoadMore = true
                binding.emptyView.setVisible(it.isEmpty())
                historyAdapter.submitList(it)
            }
        }
        viewModel.filterDate.observe(viewLifecycleOwner) {
            val startDate = format(it.startDay, 9)
            val endDate = format(it.endDay, 9)
            // A new filter restarts paging from page 1 with more pages allowed. It saves the
            // range, then reloads with clear set.
            viewModel.page = 1
            viewModel.hasMorePages = true
            viewModel.startDate = it.startDay
            viewModel.endDate = it.endDay
            loadHistory(startDate = startDate, endDate = endDate, clear = true)
            // Setting emptyState to true makes the emptyState observer below show
            // selectedFilterButton.
            viewModel.emptyState.value = true
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.setVisible(it)
        }
        viewModel.emptyState.observe(viewLifecycleOwner) {
            binding.selectedFilterButton.setVisible(it)
        }
        viewModel.actStatus.observe(viewLifecycleOwner) {
            // A null statusCode is passed through toIntOrZero before StatusType.fromCode.
            val statusType = StatusType.fromCode(it.statusCode.toIntOrZero())
            // This is null when no bound PaymentHistoryViewHolder is at that position, and then
            // the icon and progress toggles are skipped.
            val viewHolder = binding.historyList.findViewHolderForAdapterPosition(it.position)
                    as? HistoryHolder
            viewHolder?.itemView?.findViewById<View>(R.id.sendActImageView)?.setVisible(!it.loading)
            viewHolder?.itemView?.findViewById<View>(R.id.sendActProgressBar)?.setVisible(it.loading)
            // The status dialog needs an active type and a non-null code. Otherwise the error
            // dialog shows only once loading is false, so no dialog appears while a send is still
            // loading.
            if (statusType.isActive && it.statusCode != null) {
                StatusAlertDialog(requireContext(), statusType).show()
            } else if (!it.loading) {
                ErrorDialog(requireContext()).show()
            }
        }
    }

    /**
     * When unauthorized, only the progress bar is hidden, and the list is left as it is.
     */
    override fun onUnauthorized() {
        binding.progressBar.setVisible(false)
    }
}
