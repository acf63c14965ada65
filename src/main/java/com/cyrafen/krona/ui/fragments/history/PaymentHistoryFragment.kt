package com.cyrafen.krona.ui.fragments.history

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import animation.AnimatedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ViewClickListener
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentPaymentHistoryBinding
import com.cyrafen.krona.domain.model.StatusType
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.ui.holders.HistoryHolder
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
import r0.b_2
import java.util.Calendar

class PaymentHistoryFragment() : BaseViewModelFragment<FragmentPaymentHistoryBinding, PaymentHistoryViewModel>(R.layout.fragment_payment_history) {
    override val binding by viewBinding(FragmentPaymentHistoryBinding::bind)
    override val viewModel: PaymentHistoryViewModel by viewModel()
    var historyAdapter: BaseAdapter<*> by autoCleared()
    val args by navArgs<PaymentHistoryFragmentArgs>()

    /**
     * Default dates are evaluated on each call, so they follow whatever range the view model holds
     * at that moment.
     */
    fun loadHistory(
        billNumber: String? = null,
        startDate: String = format(viewModel.startDate, 9),
        endDate: String = format(viewModel.endDate, 9),
        clear: Boolean = false
    ) {
        val id = args.id
        viewModel.launch { viewModel.loadPayments(billNumber, id, startDate, endDate, clear) }
    }

    // Starts the period on January 1st of the year before the end date's year
    fun setDefaultDate() {
        // If the formatted end date gives "2024", the start becomes January 1, 2023; Calendar.set
        // keeps the current time of day.
        val year = format(viewModel.endDate, 13).toIntOrNull()
        viewModel.startDate = Calendar.getInstance().let {
            it.set(year?.minus(1).toIntOrZero(), Calendar.JANUARY, 1)
            it.time
        }
    }

    /**
     * Runs in onCreate rather than bindView, so the first load happens once per fragment instance
     * and not again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before loadHistory, whose default startDate argument formats
        // viewModel.startDate at call time.
        setDefaultDate()
        loadHistory(args.contractNumber)
    }

    override fun FragmentPaymentHistoryBinding.bindView(view: View) {
        setLoadingState(false)
        trackScreen(R.string.analytics_screen_payment_history)
        val resultListener = FilterResultListener(this@PaymentHistoryFragment)
        z().e0(this@PaymentHistoryFragment, b_2(resultListener))
        titleView.text = getString(R.string.history_payment)
        backButton.setOnClickListener(ViewClickListener(this@PaymentHistoryFragment, 11))
        filterButton.setOnClickListener(AnimatedClickListener(this@PaymentHistoryFragment, 7))
        historyAdapter = BaseAdapter(
            PaymentHistoryItemBinder,
            PaymentHistoryViewHolderFactory(this@PaymentHistoryFragment),
            PaymentHistoryItemActionHandler(this@PaymentHistoryFragment),
            4
        )
        historyList.apply {
            val manager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
            layoutManager = manager
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)
            addOnScrollListener(PaymentHistoryScrollListener(manager, this@PaymentHistoryFragment))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.mergedPayments.observe(viewLifecycleOwner) {
            // Null emissions are ignored; every non-null list re-enables loading more pages.
            it?.also {
                viewModel.readyToLoadMore = true
                setVisible(binding.emptyView, it.isEmpty())
                historyAdapter.submitList(it)
            }
        }
        // A new range restarts paging at page 1 and clears the current list; the dates are stored
        // so later default-argument loads use the same range. These reloads pass no bill number.
        viewModel.filterDate.observe(viewLifecycleOwner) {
            val startDate = format(it.startDay, 9)
            val endDate = format(it.endDay, 9)
            viewModel.page = 1
            viewModel.hasMorePages = true
            viewModel.startDate = it.startDay
            viewModel.endDate = it.endDay
            loadHistory(startDate = startDate, endDate = endDate, clear = true)
            // Setting emptyState makes the selected-filter button visible through the observer
            // below.
            viewModel.emptyState.value = true
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            setVisible(binding.progressBar, it)
        }
        viewModel.emptyState.observe(viewLifecycleOwner) {
            setVisible(binding.selectedFilterButton, it)
        }
        viewModel.actStatus.observe(viewLifecycleOwner) {
            val statusType = StatusType.fromCode(it.statusCode.toIntOrZero())
            val viewHolder = binding.historyList.findViewHolderForAdapterPosition(it.position)
                    as HistoryHolder
            setVisible(viewHolder.itemView.findViewById<View>(R.id.sendActImageView), !it.loading)
            setVisible(viewHolder.itemView.findViewById<View>(R.id.sendActProgressBar), it.loading)
            // The status dialog needs both an active status and a non-null code; a missing code
            // maps through toIntOrZero.
            if (statusType.isActive && it.statusCode != null) {
                StatusAlertDialog(requireContext(), statusType).show()
            } else {
                ErrorDialog(requireContext())
            }
        }
    }

    override fun onUnauthorized() {
        setVisible(binding.progressBar, false)
    }
}
