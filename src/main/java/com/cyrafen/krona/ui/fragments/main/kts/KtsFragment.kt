/*
 * Lists a facility's zones and runs the flow for stopping a zone test. Zones from facilityInfo go
 * to the adapter. A testZone emission opens a confirmation dialog, and confirming shows a loading
 * dialog and calls stopCheckKts. A signals emission closes that dialog and navigates to the panic
 * signals screen. The kts field is read but not assigned here, so it must be set before testZone
 * or signals emit, or reading it throws.
 */
package com.cyrafen.krona.ui.fragments.main.kts

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentKtsBinding
import com.cyrafen.krona.domain.model.Zone
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.KtsResultDialog
import ui.dialogs.StopTestKtsDialog
import util.observeValue
import kts.ItemKtsInflater
import kts.ItemKtsViewHolderFactory
import kts.KtsViewModel
import kts.ZoneClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import draraVel.DraraVelDialog

class KtsFragment : BaseViewModelFragment<FragmentKtsBinding, KtsViewModel>(R.layout.fragment_kts) {
    override val binding: FragmentKtsBinding by viewBinding(FragmentKtsBinding::bind)
    override val viewModel: KtsViewModel by viewModel()

    private var ktsAdapter: BaseAdapter<Zone, *> by autoCleared()

    /**
     * One instance is reused. It is shown when a stop is confirmed and dismissed when signals
     * arrive.
     */
    private val loadingDialog by lazy { StopTestKtsDialog() }

    lateinit var kts: Zone
    /**
     * This is used as the result dialog's title, so it stays empty unless something assigns it.
     */
    var ktsName = ""

    override fun FragmentKtsBinding.bindView(view: View) {
        ktsAdapter = BaseAdapter(ItemKtsInflater, ItemKtsViewHolderFactory, ZoneClickHandler(this@KtsFragment))
        ktsList.apply {
            adapter = ktsAdapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Only info.zones.two is shown in the list.
        viewModel.facilityInfo.observeValue(viewLifecycleOwner) { info ->
            ktsAdapter.submitList(info.zones.two)
        }

        // Here status true picks the success message and false picks the failure message.
        viewModel.ktsvCheck.observe(viewLifecycleOwner) { status ->
            showKtsvResultDialog(status)
        }

        viewModel.testZone.observeValue(viewLifecycleOwner) { testZone ->
            testZone ?: return@observeValue
            // A null testZone is ignored. The dialog is titled with the current zone's label, and
            // its confirm callback starts the stop call.
            DraraVelDialog.newInstance(kts.label) {
                loadingDialog.show(childFragmentManager, null)
                viewModel.stopCheckKts(testZone)
            }.show(childFragmentManager, null)
        }

        viewModel.signals.observe(viewLifecycleOwner) { signals ->
            loadingDialog.dismiss()
            // Bundle.putParcelableArray needs an array, so the signals list is converted first.
            val signalArray = signals.toTypedArray()
            val name = kts.label
            val action = findNavController()
            val bundle = Bundle()
            bundle.putParcelableArray("signals", signalArray)
            bundle.putString("ktsName", name)
            // The destination receives the signals under "signals" and the zone label under
            // "ktsName".
            action.navigate(R.id.action_ktsFragment_to_panicSignalsFragment, bundle, null)
        }
    }

    private fun showKtsvResultDialog(status: Boolean) {
        val message = if (status) R.string.ktsv_result_success else R.string.ktsv_result_fail
        val text = getString(message)
        KtsResultDialog.newInstance(ktsName, text, status).show(childFragmentManager, null)
    }

}
