package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.databinding.DialogPhonesBinding
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BindingDialogFragment
import com.cyrafen.krona.ui.fragments.phone.EnterPhoneControl
import com.cyrafen.krona.utils.autoCleared

class PhonesDialog : BindingDialogFragment<DialogPhonesBinding>() {

    private val navArgs: PhonesDialogArgs by navArgs()
    private var adapterList: BaseAdapter<String> by autoCleared()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPhonesBinding {
        return DialogPhonesBinding.inflate(inflater)
    }

    /**
     * The cast fails on first use if the first fragment in the parent manager does not implement
     * EnterPhoneControl.
     */
    private val parentControl: EnterPhoneControl by lazy { parentFragmentManager.fragments[0] as EnterPhoneControl }

    override fun initView(view: View) = binding.run {
        adapterList = BaseAdapter(
            PhoneItemInflater,
            PhoneItemBinder,
            PhoneSelectHandler(this@PhonesDialog)
        ).apply {
            submitList(navArgs.phones.toList())
        }
        // The list is filled only once above, so its size stays fixed while shown.
        phoneList.setHasFixedSize(true)
        phoneList.adapter = adapterList
    }
}
