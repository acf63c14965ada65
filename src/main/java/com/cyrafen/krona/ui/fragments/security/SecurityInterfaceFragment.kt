/*
 * Shows a horizontally scrolling carousel of security interface cards and updates a label for the
 * current interaction mode. onViewCreated wires the screen: each security mode emitted by the view
 * model goes to a SecurityTypeSelector built around this fragment, and a click listener is set on
 * chooseView. It then builds the card adapter and configures the carousel with a scale effect and
 * two listeners. The scroll-state listener fades each card's choice card out when scrolling starts
 * and back in on the centered card when it ends. updateInteractionLabel switches the label text
 * and the indicator direction between the two known modes.
 */
package com.cyrafen.krona.ui.fragments.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.security.SecurityInterfaceFragmentArgs
import app.security.SecurityInterfaceViewModel
import app.security.SecurityTypeSelector
import app.ui.history.ViewClickListener
import app.viewbinding.SecurityCardBinding
import app.viewbinding.SecurityInterfaceBinding
import adapters.SecurityCardViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.SecurityInterface
import com.cyrafen.krona.utils.autoCleared
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.GenericBindingAdapter
import util.fadeVisibility

class SecurityInterfaceFragment : Fragment(R.layout.fragment_security_interface) {

    val viewModel by viewModel<SecurityInterfaceViewModel>()
    /**
     * Navigation arguments; only isDarkMode is read, and it is handed to every card holder the
     * adapter creates.
     */
    private val hostViewModel by navArgs<SecurityInterfaceFragmentArgs>()
    val binding: SecurityInterfaceBinding by viewBinding(SecurityInterfaceBinding::bind)
    var adapter: GenericBindingAdapter<SecurityInterface, SecurityCardBinding> by autoCleared()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view lifecycle, and a new SecurityTypeSelector is created
        // for each emitted mode before being invoked with it.
        viewModel.securityMode.observe(viewLifecycleOwner) { SecurityTypeSelector(this)(it) }
        binding.chooseView.setOnClickListener(ViewClickListener(binding, this, 5))

        // Items are inflated by SecurityItemBindingFactory and wrapped in SecurityCardViewHolder;
        // the bind action is NoOpItemCallback, which ignores every item, position and binding it
        // receives.
        adapter = GenericBindingAdapter(
            bindingInflater = SecurityItemBindingFactory,
            holderFactory = { b -> SecurityCardViewHolder(b, hostViewModel.isDarkMode) },
            bindAction = NoOpItemCallback
        )

        binding.interfaceList.apply {
            // Items away from the center are scaled down to 90%.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
            )

            // The nested SecurityScrollListener handles scroll state, while the fully qualified
            // app.security one handles item changes; the qualified name is needed because the
            // nested class shadows the simple name.
            addScrollStateChangeListener(SecurityScrollListener())
            addOnItemChangedListener(app.security.SecurityScrollListener(this@SecurityInterfaceFragment))

            // Inside apply, a bare adapter would resolve to the list's own property, so the
            // qualified receiver is needed to read the fragment's adapter.
            adapter = this@SecurityInterfaceFragment.adapter
        }
    }

    class BackPressedAction(
        private val fragment: SecurityInterfaceFragment
    ) : () -> Unit {
        override fun invoke() {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            fragment.requireActivity().onBackPressed()
        }
    }

    object NoOpItemCallback : Function3<SecurityInterface, Int, SecurityCardBinding, Unit> {
        override fun invoke(p1: SecurityInterface, p2: Int, p3: SecurityCardBinding) {}
    }

    /**
     * The parent is passed so the item gets its layout params, but attachToRoot is false because
     * the RecyclerView attaches holder views itself.
     */
    private object SecurityItemBindingFactory : (LayoutInflater, ViewGroup) -> SecurityCardBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SecurityCardBinding {
            return SecurityCardBinding.bind(
                inflater.inflate(
                    R.layout.item_security_interface,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Mode 0 shows the buttons text with the indicator unflipped; mode 1 shows the swipes text and
     * mirrors the indicator horizontally with scaleX -1. Null or any other value leaves both views
     * unchanged.
     */
    fun updateInteractionLabel(mode: Int?) {
        when (mode) {
            0 -> {
                binding.interfaceNameView.text = getString(R.string.security_view_buttons)
                binding.indicatorView.scaleX = 1f
            }
            1 -> {
                binding.interfaceNameView.text = getString(R.string.security_view_swipes)
                binding.indicatorView.scaleX = -1f
            }
        }
    }

    // Shows the choice card only on the item at the center.
    private class SecurityScrollListener : DiscreteScrollView.ScrollStateChangeListener<SecurityCardViewHolder> {

        /**
         * Runs once the carousel settles, with the holder now at the center. Alpha is set back to
         * 1 before the card fades in.
         */
        override fun onScrollEnd(currentItemHolder: SecurityCardViewHolder, adapterPosition: Int) {
            currentItemHolder.item
                .choiceCard
                .apply {
                    alpha = 1f
                    fadeVisibility(true)
                }
        }

        /**
         * Hides the choice card of the item that was centered when the drag or fling began.
         */
        override fun onScrollStart(currentItemHolder: SecurityCardViewHolder, adapterPosition: Int) {
            currentItemHolder.item.choiceCard.fadeVisibility(false)
        }

        /**
         * Per-frame scroll progress is ignored; only the start and end of a scroll matter.
         */
        override fun onScroll(
            scrollPosition: Float,
            currentPosition: Int,
            newPosition: Int,
            currentItemHolder: SecurityCardViewHolder?,
            newCurrentItemHolder: SecurityCardViewHolder?
        ) {
        }
    }

}
