/*
 * Shows the signals passed in through navigation arguments as a list, or an empty view when there
 * are none. The adapter is built from three parts: an item inflater, a view-holder factory that
 * also receives the kts name from the same arguments, and a per-item bind action. The adapter is
 * created and filled in onViewCreated, then held in an auto-cleared property and attached to the
 * list.
 */
package com.cyrafen.krona.ui.fragments.main.kts.signals

import adapters.SignalViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentPanicSignalsBinding
import app.viewbinding.SignalBinding
import com.cyrafen.krona.domain.model.Signal
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import com.cyrafen.krona.utils.autoCleared
import util.setVisible
import panic.PanicSignalsFragmentArgs

class PanicSignalsFragment : Fragment(R.layout.fragment_panic_signals) {

    private val binding by viewBinding({ fragment: Fragment ->
        FragmentPanicSignalsBinding.bind(fragment.requireView())
    })

    private val args by navArgs<PanicSignalsFragmentArgs>()
    private var signalsAdapter: BaseAdapter<Signal, SignalBinding> by autoCleared()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both views are driven by the same emptiness check, so exactly one of the list and the
        // empty view is visible. For example, zero signals shows only the empty view.
        binding.panicSignalsList.setVisible(args.signals.isNotEmpty())
        binding.emptyView.setVisible(args.signals.isEmpty())
        val adapter = BaseAdapter(
            SignalItemInflater,
            { itemBinding: SignalBinding -> SignalViewHolder(itemBinding, args.ktsName) },
            SignalItemBindAction
        )
        // toList converts the signals argument into the List form that submitList takes, so the
        // adapter gets its items before it is attached.
        adapter.submitList(args.signals.toList())
        signalsAdapter = adapter
        binding.panicSignalsList.adapter = signalsAdapter
    }

    /**
     * attachToRoot is false because the RecyclerView adds each item view to the parent itself.
     */
    private object SignalItemInflater : (LayoutInflater, ViewGroup) -> SignalBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SignalBinding {
            return SignalBinding.inflate(inflater, parent, false)
        }
    }

    private object SignalItemBindAction : (Signal, Int, SignalBinding) -> Unit {
        override fun invoke(signal: Signal, position: Int, binding: SignalBinding) {
        }
    }

}
