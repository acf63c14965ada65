package com.cyrafen.krona.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrafen.krona.databinding.DialogReasonsBinding
import com.cyrafen.krona.domain.model.Reason
import com.cyrafen.krona.ui.common.BaseAdapter
import ui.base.BindingDialogFragment
import com.cyrafen.krona.ui.fragments.stopInfo.StopInfoControl
import app.stopinfo.StopInfoViewModel
import com.cyrafen.krona.utils.autoCleared
import listeners.DialogClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ReasonDialog : BindingDialogFragment<DialogReasonsBinding>() {

    private var adapter: BaseAdapter<Reason> by autoCleared()

    /**
     * Reasons come from the view model of the first fragment in the parent manager, which must own
     * a StopInfoViewModel.
     */
    private val viewModel: StopInfoViewModel by lazy {
        parentFragmentManager.fragments[0].getViewModel<StopInfoViewModel>()
    }

    /**
     * Throws on first use if that fragment does not implement StopInfoControl.
     */
    private val stopInfoControl: StopInfoControl by lazy { parentFragmentManager.fragments[0] as StopInfoControl }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReasonsBinding {
        return DialogReasonsBinding.inflate(inflater)
    }

    override fun initView(view: View) = binding.run {
        iconClose.setOnClickListener(DialogClickListener(this@ReasonDialog, 5))
        adapter = BaseAdapter(
            ReasonItemInflater,
            ReasonAdapterFactory(this@ReasonDialog),
            ReasonSelectHandler(this@ReasonDialog)
        )
        // Null reasons show an empty list instead of failing.
        adapter.submitList(viewModel.reasons ?: emptyList())
        reasonList.adapter = adapter
    }
}
