/*
 * Shows the reasons held by the StopInfoViewModel of the first fragment in the parent fragment
 * manager as a selectable list. Row binding and selection go through ReasonAdapterFactory and
 * ReasonSelectHandler, and each of them is given this dialog. stopInfoControl exposes that same
 * fragment as a StopInfoControl.
 */
package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrafen.krona.databinding.DialogReasonsBinding
import com.cyrafen.krona.domain.model.Reason
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.ReasonBinding
import ui.base.BindingDialogFragment
import app.stopinfo.ReasonCallback as StopInfoControl
import app.stopinfo.StopInfoViewModel
import com.cyrafen.krona.utils.autoCleared
import ui.dialogs.ReasonAdapterFactory
import ui.dialogs.ReasonItemInflater
import ui.dialogs.ReasonSelectHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ReasonDialog : BindingDialogFragment<DialogReasonsBinding>() {

    private var adapter: BaseAdapter<Reason, ReasonBinding> by autoCleared()

    /**
     * Lazy, so the lookup happens on first use in initView; fragments[0] must exist, or the lookup
     * throws.
     */
    val viewModel: StopInfoViewModel by lazy {
        parentFragmentManager.fragments[0].getViewModel<StopInfoViewModel>()
    }

    /**
     * The cast runs on first access and throws ClassCastException if the first fragment does not
     * implement StopInfoControl.
     */
    val stopInfoControl: StopInfoControl by lazy { parentFragmentManager.fragments[0] as StopInfoControl }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReasonsBinding {
        return DialogReasonsBinding.inflate(inflater)
    }

    override fun initView(view: View) = binding.run {
        iconClose.setOnClickListener { dismiss() }
        adapter = BaseAdapter(
            ReasonItemInflater,
            ReasonAdapterFactory(this@ReasonDialog),
            ReasonSelectHandler(this@ReasonDialog)
        )
        // A null reasons list shows as an empty list instead of failing.
        adapter.submitList(viewModel.reasons ?: emptyList())
        reasonList.adapter = adapter
    }
}
