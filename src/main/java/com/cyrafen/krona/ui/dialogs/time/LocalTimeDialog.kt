/*
 * Shows a dialog listing a fixed set of local time items and reuses the ProfileViewModel of the
 * profile fragment instead of keeping its own. initView wires everything in one pass: the
 * toolbar's close listener is built from this dialog, the adapter's bind action also receives this
 * dialog, the items are submitted once, and the adapter is attached to the list.
 */
package com.cyrafen.krona.ui.dialogs.time

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrafen.krona.databinding.DialogLocalTimeBinding
import profile.ProfileViewModel
import com.cyrafen.krona.time.LocalTimeItem
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.ui.timezone.CreateTimeZoneLambda as LocalTimeHolderFactory
import app.ui.timezone.CreateViewModelLambda as LocalTimeStoreProvider
import app.ui.timezone.DismissDialogAction as LocalTimeCloseListener
import app.ui.timezone.InflateViewLambda as LocalTimeBindingInflater
import app.ui.timezone.SaveTimeZoneLambda as LocalTimeItemViewHolderFactory
import app.viewbinding.ChoiceItemBinding
import ui.base.BindingDialogFragment
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LocalTimeDialog : BindingDialogFragment<DialogLocalTimeBinding>() {

    /**
     * Resolved lazily on first access, so the parent fragment manager is queried only once the
     * dialog is attached; the model is requested from the first fragment of that manager, with an
     * owner built from that fragment rather than from this dialog.
     */
    val viewModel by lazy {
        val profileFragment = parentFragmentManager.fragments[0]
        profileFragment.getViewModel<ProfileViewModel>(
            owner = LocalTimeStoreProvider(profileFragment)
        )
    }


    /**
     * Held through autoCleared instead of a plain field, and assigned only inside initView.
     */
    private var adapterList: BaseAdapter<LocalTimeItem, ChoiceItemBinding> by autoCleared()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = DialogLocalTimeBinding.inflate(inflater)


    override fun initView(view: View) {
        binding.run {
            localTimeToolbar.setOnCloseListener(LocalTimeCloseListener(this@LocalTimeDialog))
            adapterList = BaseAdapter(
                bindingInflater = LocalTimeBindingInflater,
                holderFactory = LocalTimeHolderFactory,
                bindAction = LocalTimeItemViewHolderFactory(this@LocalTimeDialog)
            )

            // Submitted once and never replaced: eleven items whose order here is also their
            // display order.
            adapterList.submitList(listOf(
                LocalTimeItem.Kaliningrad(),
                LocalTimeItem.Moscow(),
                LocalTimeItem.Samara(),
                LocalTimeItem.Yekaterinburg(),
                LocalTimeItem.Omsk(),
                LocalTimeItem.Krasnoyarsk(),
                LocalTimeItem.Irkutsk(),
                LocalTimeItem.Yakutsk(),
                LocalTimeItem.Vladivostok(),
                LocalTimeItem.Magadan(),
                LocalTimeItem.Kamchatka()
            ))


            localTimeList.run {
                // The list's size is declared fixed because its content never changes after the
                // single submit above.
                setHasFixedSize(true)
                adapter = adapterList
            }
        }
    }
}
