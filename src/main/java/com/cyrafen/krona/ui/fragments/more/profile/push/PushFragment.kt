/*
 * Shows the devices from PushViewModel in a list, with a push-all toggle row above it. bindView
 * builds a single-type adapter from the push item inflater, the view holder factory and a click
 * handler that receives this fragment. The toggle's listener also receives this fragment.
 * observeViewModel feeds each devices emission into that adapter, so bindView must have run before
 * the first emission arrives.
 */
package com.cyrafen.krona.ui.fragments.more.profile.push

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentPushBinding
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.DeviceBinding
import com.cyrafen.krona.domain.model.Device
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import util.setVisible
import util.toBooleanOrFalse
import org.koin.androidx.viewmodel.ext.android.viewModel
import push.PushAllCheckedListener
import ui.push.PushDeviceClickHandler
import ui.push.PushItemInflater
import ui.push.PushViewHolderFactory
import ui.push.PushViewModel

class PushFragment : BaseViewModelFragment<FragmentPushBinding, PushViewModel>(R.layout.fragment_push) {

    private var adapter by autoCleared<BaseAdapter<Device, DeviceBinding>>()

    override val viewModel: PushViewModel by viewModel()

    override fun FragmentPushBinding.bindView(view: View) {
        adapter = BaseAdapter(
            PushItemInflater,
            PushViewHolderFactory,
            PushDeviceClickHandler(this@PushFragment)
        )
        pushList.adapter = adapter

        pushAll.title.text = getString(R.string.push_all)
        pushAll.toggle.setOnCheckedChangeListener(PushAllCheckedListener(this@PushFragment))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.devices.observe(viewLifecycleOwner) {
            binding.progressBar.setVisible(false)
            // A null emission is submitted as an empty list, so rows from an earlier emission are
            // removed rather than left on screen.
            adapter.submitList(it ?: emptyList())
            // Null and empty lists both give false, so the push-all row shows only when at least
            // one device exists.
            binding.pushAllLayout.isVisible = it?.isNotEmpty().toBooleanOrFalse()
        }
    }

    override val binding: FragmentPushBinding by viewBinding(FragmentPushBinding::bind)

    override fun onUnauthorized() {
        binding.progressBar.setVisible(false)
    }
}
