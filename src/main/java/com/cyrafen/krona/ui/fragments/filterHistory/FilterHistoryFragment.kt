/*
 * Shows the filter screen for a history range. It fills the start and end labels from the dates
 * passed in the navigation arguments. It then hands the back, date-row, apply and reset taps to
 * separate listener objects, which get this fragment and, for the date rows and apply, the
 * binding.
 */
package com.cyrafen.krona.ui.fragments.filterHistory

import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.viewbinding.FilterHistoryBinding as FragmentFilterHistoryBinding
import ui.base.BaseViewModelFragment
import ui.dialogs.DispatchingClickListener
import util.format
import util.setOnClick
import util.setVisible
import app.ui.history.ViewClickListener as ApplyFilterClickListener
import app.ui.history.FilterHistoryFragmentArgs
import app.ui.history.FromDateClickHandler
import app.ui.history.HistoryViewState
import app.ui.history.ResetHistoryClickHandler
import app.ui.history.ToDateClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class FilterHistoryFragment(): BaseViewModelFragment<FragmentFilterHistoryBinding, HistoryViewState>(R.layout.fragment_filter_history) {
    var calendar: Calendar = Calendar.getInstance()
    override val binding by viewBinding(FragmentFilterHistoryBinding::bind)
    val args by navArgs<FilterHistoryFragmentArgs>()
    override val viewModel: HistoryViewState by viewModel()

    /**
     * Inside this binding extension a bare this means the binding, so the date and apply handlers
     * get the binding while this@FilterHistoryFragment passes the fragment; reset is visible only
     * while needsRefresh is true.
     */
    override fun FragmentFilterHistoryBinding.bindView(view: View) {
        titleView.text = getString(R.string.filter)
        resetView.setVisible(viewModel.needsRefresh)
        binding.startDateView.text = format(args.date.startDay, 18)
        binding.endDateView.text = format(args.date.endDay, 18)
        backButton.setOnClickListener(DispatchingClickListener(this@FilterHistoryFragment, 6))
        startLayout.setOnClick(FromDateClickHandler(this@FilterHistoryFragment, this))
        endLayout.setOnClick(ToDateClickHandler(this@FilterHistoryFragment, this))
        applyButton.setOnClickListener(ApplyFilterClickListener(this, this@FilterHistoryFragment, 0))
        resetView.setOnClick(ResetHistoryClickHandler(this@FilterHistoryFragment))
    }
}
