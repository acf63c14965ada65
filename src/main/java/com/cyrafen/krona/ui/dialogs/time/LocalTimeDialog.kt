package com.cyrafen.krona.ui.dialogs.time

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrafen.krona.databinding.DialogLocalTimeBinding
import profile.ProfileViewModel
import com.cyrafen.krona.time.LocalTimeItem
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BindingDialogFragment
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LocalTimeDialog : BindingDialogFragment<DialogLocalTimeBinding>() {

    /**
     * Resolved on first use, from whichever fragment is at index 0 of the parent manager; that
     * index must hold the fragment owning ProfileViewModel, and an empty manager throws.
     */
    private val viewModel by lazy {
        val profileFragment = parentFragmentManager.fragments[0]
        profileFragment.getViewModel<ProfileViewModel>(
            owner = LocalTimeStoreProvider(profileFragment)
        )
    }


    private var adapterList: BaseAdapter<LocalTimeItem> by autoCleared()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = DialogLocalTimeBinding.inflate(inflater)


    override fun initView(view: View) {
        binding.run {
            localTimeToolbar.setOnCloseListener(LocalTimeCloseListener(this@LocalTimeDialog))
            adapterList = BaseAdapter(
                inflater = LocalTimeBindingInflater,
                holderFactory = LocalTimeHolderFactory,
                clickHandler = LocalTimeItemViewHolderFactory(this@LocalTimeDialog)
            )

            // Fixed list; its order is the display order, from Kaliningrad through Kamchatka.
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
                // Valid because the list is submitted once and never changes size afterwards.
                setHasFixedSize(true)
                adapter = adapterList
            }
        }
    }
}
