/*
 * Lists the phones from the navigation arguments as choice rows in a RecyclerView. Rows are built
 * by the inflater and binder, and taps go to PhoneSelectHandler, which is given this dialog.
 * parentControl exposes the first fragment in the parent fragment manager as an EnterPhoneControl.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyrafen.krona.databinding.DialogPhonesBinding
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.domain.model.Phone
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import ui.dialogs.PhoneSelectHandler
import ui.dialogs.PhonesDialogArgs
import ui.dialogs.ViewBindingInflater as PhoneItemInflater
import ui.dialogs.ViewHolderFactory as PhoneItemBinder
import ui.base.BindingDialogFragment
import enterphone.PhoneSelectionListener as EnterPhoneControl
import com.cyrafen.krona.utils.autoCleared

class PhonesDialog : BindingDialogFragment<DialogPhonesBinding>() {

    private val navArgs: PhonesDialogArgs by navArgs()
    private var adapterList: BaseAdapter<Phone, ChoiceItemBinding> by autoCleared()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPhonesBinding {
        return DialogPhonesBinding.inflate(inflater)
    }

    /**
     * The cast runs on the first read of value and throws ClassCastException if the first fragment
     * does not implement EnterPhoneControl.
     */
    val parentControl: Lazy<EnterPhoneControl> = lazy { parentFragmentManager.fragments[0] as EnterPhoneControl }

    override fun initView(view: View) = binding.run {
        adapterList = BaseAdapter(
            PhoneItemInflater,
            PhoneItemBinder,
            PhoneSelectHandler(this@PhonesDialog)
        ).apply {
            // toList gives submitList a list copy of the phones argument.
            submitList(navArgs.phones.toList())
        }
        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        phoneList.setHasFixedSize(true)
        phoneList.adapter = adapterList
    }
}
