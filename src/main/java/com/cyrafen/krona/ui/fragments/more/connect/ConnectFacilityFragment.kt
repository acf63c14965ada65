/*
 * Shows a screen where the user picks a town and a facility type to connect, and moves the user on
 * when view-model events arrive. bindView sets up the list adapter and the town field.
 * observeViewModel then subscribes to four view-model streams: errors open a web view, equipment
 * events navigate onward, region lists pick a default town, and facility outputs fill the list.
 * The view model's selectedRegion is shared state: a region pick or the default logic sets it, and
 * equipment navigation reads it.
 */
package com.cyrafen.krona.ui.fragments.more.connect

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.connect.ConnectFacilityItemBinder
import app.connect.ConnectFacilityToEquipmentAction
import app.connect.ConnectFacilityViewHolderFactory
import app.connect.ConnectFacilityViewModel
import app.connect.FacilityClickHandler
import app.connect.RegionCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentConnectFacilityBinding
import com.cyrafen.krona.domain.model.ConnectFacility
import com.cyrafen.krona.domain.model.RegionsToConnect
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.ui.history.ViewClickListener
import app.viewbinding.ItemConnectFacilityBinding
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.observeNotNull as observeNonNull

class ConnectFacilityFragment :
    BaseViewModelFragment<FragmentConnectFacilityBinding, ConnectFacilityViewModel>(R.layout.fragment_connect_facility),
    RegionCallback {

    override val binding: FragmentConnectFacilityBinding by viewBinding(FragmentConnectFacilityBinding::bind)

    override val viewModel: ConnectFacilityViewModel by viewModel()

    private var connectionAdapter by autoCleared<BaseAdapter<ConnectFacility, ItemConnectFacilityBinding>>()

    /**
     * Sets the visible town text and the view model's selectedRegion together, so a later
     * equipment navigation uses the region the user picked.
     */
    override fun onRegionSelected(region: RegionsToConnect) {
        binding.townInputText.setText(region.nameCity)
        viewModel.selectedRegion = region
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorMessageView.observe(viewLifecycleOwner) {
            // The emitted value becomes the web view's URL, and the web view's toolbar is hidden.
            findNavController().navigate(
                R.id.action_connectFacilityFragment_to_webViewFragment,
                bundleOf("url" to it, "isToolbarVisible" to false )
            )
        }
        viewModel.equipmentNavigationView.observe(viewLifecycleOwner) {
            // The pair's first list becomes an array and its second value passes through
            // unchanged. selectedRegion is force-unwrapped, so a region must be set before this
            // event fires.
            val direction = ConnectFacilityToEquipmentAction(
                it.first.toTypedArray(),
                viewModel.selectedRegion!!,
                it.second
            )
            findNavController().navigate(direction)
        }
        viewModel.regionsToConnect.observeNonNull(viewLifecycleOwner) { regions ->
            viewModel.selectedRegion?.let { selectedRegion ->
                binding.townInputText.setText(selectedRegion.nameCity ?: "")
            } ?: run {
                // Prefer the user's own city, otherwise fall back to Moscow
                val cityNameToUse =
                    viewModel.regions.value?.firstOrNull { it.isUserCity && it.nameCity != "Дельта Авто" }?.nameCity
                        ?: getString(R.string.moscow)
                // If no entry in viewModel.regions is flagged isUserCity (other than the excluded
                // name), cityNameToUse falls back to the Moscow string, and that name is then
                // looked up in the newly emitted list.
                regions.firstOrNull { it.nameCity == cityNameToUse }?.let {
                    binding.townInputText.setText(it.nameCity)
                    viewModel.selectedRegion = it
                } ?: run {
                    // This branch stores the Moscow entry, or null if it is absent, but leaves the
                    // town text unchanged.
                    viewModel.selectedRegion =
                        regions.firstOrNull { it.nameCity == getString(R.string.moscow) }
                }
            }
        }
        viewModel.connectObjectsView.observe(viewLifecycleOwner) { connectFacilityOut ->
            val facilities = listOf(
                ConnectFacility.SecurityRoom(),
                ConnectFacility.SecurityCottage(),
                ConnectFacility.SecurityBusiness(),
                ConnectFacility.SecurityAuto(),
                ConnectFacility.SecurityAlarm()
            )
            // Each output whose filter equals a template's type yields that template with out.name
            // as its description. Outputs with no matching type are dropped.
            val connectFacilityItems = connectFacilityOut.mapNotNull { out ->
                facilities.find { it.type == out.filter }?.apply {
                    description = out.name
                }
            }
            // This relies on bindView having already assigned connectionAdapter.
            connectionAdapter.submitList(connectFacilityItems)
        }
    }

    override fun FragmentConnectFacilityBinding.bindView(view: View) {
        connectionAdapter = BaseAdapter(
            ConnectFacilityItemBinder,
            ConnectFacilityViewHolderFactory,
            FacilityClickHandler(this@ConnectFacilityFragment)
        )
        townInputText.setOnClickListener(ViewClickListener(this@ConnectFacilityFragment, this, 2))
        connectionsList.apply {
            adapter = connectionAdapter
            // Tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
        }
    }
}
