/*
 * Shows support contacts by region. bindView builds a single-type adapter from the contact
 * inflater, holder factory and bind action, then attaches it to contactList. observeViewModel
 * feeds every regions update into that adapter. On each update the progress bar is hidden. The
 * region flagged as the user's city, if any, fills a card whose tap dials that region's phone. The
 * observer reads adapter, so adapter has to be assigned first.
 */
package com.cyrafen.krona.ui.fragments.support.contact

import android.content.Intent
import android.net.Uri
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import app.viewbinding.FragmentSupportContactBinding
import com.cyrafen.krona.databinding.RowSupportContactBinding
import com.cyrafen.krona.domain.model.Region
import util.observeLiveData
import util.setVisible
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.SupportViewModel as SupportContactViewModel

class SupportContactFragment :
    BaseViewModelFragment<FragmentSupportContactBinding, SupportContactViewModel>(
        R.layout.fragment_support_contact
    ) {
    override val viewModel: SupportContactViewModel by viewModel()

    override val binding: FragmentSupportContactBinding by viewBinding(FragmentSupportContactBinding::bind)

    /**
     * Set through the autoCleared delegate and reassigned on each bindView call.
     */
    private var adapter: BaseAdapter<Region, RowSupportContactBinding> by autoCleared()

    override fun FragmentSupportContactBinding.bindView(view: View) {
        adapter = BaseAdapter(
            bindingInflater = ContactBindingInflater,
            holderFactory = ContactHolderFactory,
            bindAction = ContactBindAction(this@SupportContactFragment)
        )
        with(binding) {
            contactList.adapter = adapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.regions.observeLiveData(viewLifecycleOwner) {
            with(binding) {
                progressBar.setVisible(false)
                adapter.submitList(it)
                // find returns the first region with isUserCity true. When there is none, the card
                // keeps whatever visibility and text it had before.
                val selectedRegion = it.find { region ->
                    region.isUserCity
                }
                selectedRegion?.let { region ->
                    actualPhone.text = String.format("%s %s", region.nameCity, region.phone)
                    actualContractCard.apply {
                        setVisible(true)
                        setOnClickListener {
                            // The phone is appended to "tel:" as it is, so the dialer opens with
                            // that number filled in.
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + region.phone)))
                        }
                    }
                }
            }
        }
    }
}
