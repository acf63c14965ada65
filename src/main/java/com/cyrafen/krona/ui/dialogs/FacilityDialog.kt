/*
 * Shows a dialog listing facilities held by the parent screen's MainViewModel, where the user can
 * refresh the list and confirm the entry whose rid matches the navigation arguments. initView
 * wires the toolbar and buttons, builds the adapter, scrolls to the preselected entry and then
 * observes the facilities data. Each non-null emission hides the parent's progress view, stops the
 * refresh spinner, and either closes the dialog when the list is empty or hands the list to the
 * adapter. The view model and the control interface both come from the fragment at index 0 of the
 * parent fragment manager. createBinding builds the binding by hand and fails with the name of the
 * first missing view.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.ui.views.DeltaDialogToolbar
import com.cyrafen.krona.utils.autoCleared
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BindingDialogFragment
import databinding.DialogFacilityBinding
import app.viewbinding.FacilityBinding
import ui.dialogs.FacilityDialogArgs
import util.observeData
import app.ui.main.MainFragmentListener as MainFragmentControl
import app.ui.main.MainViewModel
import ui.dialogs.FacilityItemInflater
import ui.dialogs.FacilitySelectHandler
import ui.dialogs.FacilityViewHolderFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FacilityDialog : BindingDialogFragment<DialogFacilityBinding>() {
    @JvmField
    val mainFragmentControl: Lazy<MainFragmentControl> = lazy {
        // Evaluated on first access to value, which happens in the observer below; the cast throws
        // ClassCastException if the fragment at index 0 does not implement MainFragmentControl.
        parentFragmentManager.fragments[0] as MainFragmentControl
    }
    private val parentViewModelDelegate by lazy {
        // Uses that parent fragment as the view model owner, so this dialog works on the same
        // MainViewModel instance the parent holds.
        parentFragmentManager.fragments[0].getViewModel<MainViewModel>()
    }
    private val parentViewModel
        get() = parentViewModelDelegate
    /**
     * Navigation arguments; facilityViewModel exposes them and supplies both the facility list and
     * the rid used for preselection and for the connect button.
     */
    private val facilityViewModelDelegate by navArgs<FacilityDialogArgs>()
    val facilityViewModel
        get() = facilityViewModelDelegate
    var facilityAdapter by autoCleared<BaseAdapter<Facility, FacilityBinding>>()
    override fun initView(view: View) {
        binding.toolbar.setOnCloseListener { dismiss() }
        parentViewModel.loadStories()
        // The spinner started by a pull is stopped only when the observer below receives a
        // non-null list.
        binding.refreshLayout.setOnRefreshListener { parentViewModel.updateFacilities() }

        facilityAdapter = BaseAdapter(FacilityItemInflater, FacilityViewHolderFactory(this), FacilitySelectHandler(this))
        binding.connectButton.setOnClickListener {
            // Searches the list from the arguments, not the observed list; if no entry has the
            // matching rid, the click does nothing and the dialog stays open.
            val facility = facilityViewModel.facility.find { it.rid == facilityViewModel.rid }
            if (facility != null) {
                parentViewModel.selectFacility(facility)
                dismiss()
            }
        }
        // Position of the facility preselected in the arguments, or -1
        val scrollPosition = facilityViewModel.facility.indexOfFirst { it.rid == facilityViewModel.rid }
        binding.list.adapter = facilityAdapter
        // Posted with a 10 ms delay, so the scroll runs after initView has returned and the
        // adapter is set.
        binding.list.postDelayed({ binding.list.scrollToPosition(scrollPosition) }, 10L)
        parentViewModel.facilities.observeData(viewLifecycleOwner) { listItems ->
            listItems?.run {
                mainFragmentControl.value.hideProgressView()
                binding.refreshLayout.isRefreshing = false
                // An empty list closes the dialog instead of showing an empty screen.
                if (listItems.isEmpty()) {
                    dismiss()
                } else {
                    facilityAdapter.submitList(listItems)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFacilityBinding {
        // Inflated without a parent, so container is not used.
        val view = inflater.inflate(R.layout.dialog_facility, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.connectButton
        val connectButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (connectButton != null) {
            val root = view as LinearLayout
            id = R.id.facilityList
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                id = R.id.facilityRefreshLayout
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                if (refreshLayout != null) {
                    id = R.id.facilityToolbar
                    val toolbar = ViewBindings.findChildViewById<DeltaDialogToolbar>(view, id)
                    if (toolbar != null) {
                        return DialogFacilityBinding(root, connectButton, root, list, refreshLayout, toolbar)
                    }
                }
            }
        }
        // id still holds the first lookup that failed; for example, if the list is missing, id is
        // R.id.facilityList and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
