/*
 * Shows the controls from the view model in three lists: enabled visible facility or zone
 * controls, other enabled visible controls, and the rest, which are disabled. Only the middle list
 * can be reordered by dragging, through an ItemTouchHelper bound to its adapter. Each adapter gets
 * an action object built with this fragment, so a tap on a row can act back through it. On pause,
 * the displayed items of all three adapters are joined and saved, which keeps the dragged order.
 */
package com.cyrafen.krona.ui.fragments.buttons

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import app.input.ReorderTouchCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.viewbinding.ActiveWidgetBinding
import app.viewbinding.FragmentButtonsOnMainBinding
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.isOperational
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import com.cyrafen.krona.ui.common.BaseDraggableAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.home.widgets.ActiveWidgetBinder
import ui.home.widgets.ButtonsOnMainViewModel
import ui.home.widgets.DisableActiveWidgetAction
import ui.home.widgets.DisableMainWidgetAction
import ui.home.widgets.DisabledWidgetBinder
import ui.home.widgets.DisabledWidgetHolderFactory
import ui.home.widgets.DragHelperFactory
import ui.home.widgets.EnableDisabledWidgetAction
import ui.home.widgets.FacilityControlsComparator
import ui.home.widgets.MainWidgetBinder
import ui.home.widgets.MainWidgetHolderFactory
import util.observeNotNull
import util.setVisible

class ButtonsOnMainFragment : BaseViewModelFragment<FragmentButtonsOnMainBinding, ButtonsOnMainViewModel>(R.layout.fragment_buttons_on_main) {

    override val binding: FragmentButtonsOnMainBinding by viewBinding(FragmentButtonsOnMainBinding::bind)
    override val viewModel: ButtonsOnMainViewModel by viewModel()

    /**
     * Assigned in bindView; the adapters exist only while the view does.
     */
    private var mainWidgetsAdapter: BaseAdapter<FacilityControls, *> by autoCleared()
    var activeWidgetsAdapter: BaseDraggableAdapter<FacilityControls, ActiveWidgetBinding> by autoCleared()
    private var disableWidgetsAdapter: BaseAdapter<FacilityControls, *> by autoCleared()

    /**
     * Built in bindView for each new view from the activeWidgetsAdapter assigned there, so it must
     * not be touched before bindView runs.
     */
    lateinit var touchHelper: ItemTouchHelper
        private set

    override fun onPause() {
        // Persist all controls in their current order before the screen goes away
        runBlocking {
            // runBlocking holds the calling thread until the save returns, so the write finishes
            // before the pause goes on. The saved list is main, then active, then disabled, each
            // in the order its adapter shows.
            viewModel.repository.saveControls(mainWidgetsAdapter.displayItems + activeWidgetsAdapter.displayItems + disableWidgetsAdapter.displayItems)
        }
        super.onPause()
    }

    override fun FragmentButtonsOnMainBinding.bindView(view: View) {
        with(toolbarButtonsOnMain) {
            backButton.setOnClickListener { findNavController().navigateUp() }
            titleView.text = getString(R.string.buttons_on_main_title)
        }

        mainWidgetsAdapter = BaseAdapter(MainWidgetBinder, MainWidgetHolderFactory, DisableMainWidgetAction(this@ButtonsOnMainFragment))
        mainWidgetListView.adapter = mainWidgetsAdapter

        activeWidgetsAdapter = BaseDraggableAdapter(ActiveWidgetBinder, DisableActiveWidgetAction(this@ButtonsOnMainFragment), DragHelperFactory(this@ButtonsOnMainFragment))
        activeWidgetListView.adapter = activeWidgetsAdapter
        // The callback wraps the active adapter, so drag gestures move items only within the
        // active list.
        touchHelper = ItemTouchHelper(ReorderTouchCallback(activeWidgetsAdapter))
        touchHelper.attachToRecyclerView(binding.activeWidgetListView)

        disableWidgetsAdapter = BaseAdapter(DisabledWidgetBinder, DisabledWidgetHolderFactory, EnableDisabledWidgetAction(this@ButtonsOnMainFragment))
        disableWidgetListView.adapter = disableWidgetsAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.controls.observeNotNull(viewLifecycleOwner) { list: List<FacilityControls> ->
            val main = mutableListOf<FacilityControls>()
            val active = mutableListOf<FacilityControls>()
            val disable = mutableListOf<FacilityControls>()

            list.forEach {
                // Branches are tried in order, and && binds tighter than ||. So the third branch
                // reads (not operational && facility-or-zones && not enabled) || not visible. A
                // disabled visible non-facility control skips it and lands in disable. A disabled
                // visible facility control lands in disable only while the facility is
                // operational.
                when {
                    it.isFacilityOrZones() && it.enabled && it.visible -> main.add(it)
                    !it.isFacilityOrZones() && it.enabled && it.visible -> active.add(it)
                    // Hidden controls, and disabled facility controls while the facility is not operational, are left out
                    !viewModel.facilityInfo.isOperational() && it.isFacilityOrZones() && !it.enabled || !it.visible -> Unit
                    else -> disable.add(it)
                }
            }

            with(binding) {
                // Each section header shows only when its list has items. The on-main header
                // covers both the main and the active list.
                anotherFunctionsView.setVisible(disable.isNotEmpty())
                onMainView.setVisible(active.isNotEmpty() || main.isNotEmpty())
            }

            // Only the main list is sorted. The active list keeps the incoming order, so an order
            // saved in onPause comes back as it was.
            mainWidgetsAdapter.submitList(main.sortedWith(FacilityControlsComparator()))
            activeWidgetsAdapter.submitList(active)
            disableWidgetsAdapter.submitList(disable)
        }
    }
}
