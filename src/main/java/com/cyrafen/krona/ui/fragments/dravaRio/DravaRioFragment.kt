/*
 * Shows the Wi-Fi networks available to one camera. The camera id from the navigation arguments
 * starts a view-model load once per fragment, and the view sets up a list adapter. Observers then
 * feed results back: camera info updates the view model's id and SSID filter, each list of items
 * replaces the adapter contents and hides the progress bar, and a true themeEnabled value leaves
 * the screen.
 */
package com.cyrafen.krona.ui.fragments.dravaRio

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.dravario.DravaRioFragmentArgs
import ui.dravario.DravaRioViewModel
import ui.dravario.WiFiItemBindingInflater
import ui.dravario.WiFiItemClickHandler
import ui.dravario.WiFiViewHolderFactory
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentDravaRioBinding
import com.cyrafen.krona.domain.model.ItemWiFi
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.WiFiItemBinding
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import util.setVisible
import util.subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class DravaRioFragment
    : BaseViewModelFragment<FragmentDravaRioBinding, DravaRioViewModel>(R.layout.fragment_camera_wi_fi) {

    override val binding by viewBinding(FragmentDravaRioBinding::bind)

    override val viewModel: DravaRioViewModel by viewModel()

    private val navArgs: DravaRioFragmentArgs by navArgs()

    // Recreated in bindView for every new view, so it must not be read before bindView has run.
    private var adapterWiFi: BaseAdapter<ItemWiFi, WiFiItemBinding> by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than bindView, so the load runs once per fragment instance
        // and not again when only the view is recreated after a return from the back stack.
        viewModel.goCamerasWiFiCoroutine(navArgs.cameraId)
    }

    override fun FragmentDravaRioBinding.bindView(view: View) {
        setLoadingState(false)

        adapterWiFi = BaseAdapter(
            WiFiItemBindingInflater,
            WiFiViewHolderFactory,
            bindAction = WiFiItemClickHandler(this@DravaRioFragment)
        )

        wifiList.setHasFixedSize(true)
        wifiList.adapter = adapterWiFi
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.cameraInfo.observe(viewLifecycleOwner) {
            viewModel.cameraId = it.id
            // A camera with no Wi-Fi info, or no SSID in it, gets a blank filter rather than null.
            viewModel.filter = it.wifi?.ssid ?: ""
        }
        viewModel.wifiItems.subscribe(viewLifecycleOwner) {
            // Any delivered list, even one with no items, ends the loading indicator.
            binding.progressBar.setVisible(false)
            adapterWiFi.submitList(it)
        }
        viewModel.themeEnabled.observe(viewLifecycleOwner) {
            // Only a true value pops this screen; false leaves it open.
            if (it) findNavController().popBackStack()
        }
    }

    override fun onUnauthorized() {
        // Stops the spinner, since no list will arrive to hide it after the request is refused.
        binding.progressBar.setVisible(false)
    }
}
