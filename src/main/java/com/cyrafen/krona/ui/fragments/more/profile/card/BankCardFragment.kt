/*
 * Shows the user's bank cards in a list. Each time the view is bound, bindView builds a
 * single-type adapter from a binding factory, an item factory and a delete handler that holds this
 * fragment, then attaches it to cardList. The cards observer in observeViewModel writes each new
 * list into that adapter.
 */
package com.cyrafen.krona.ui.fragments.more.profile.card

import android.view.View
import androidx.lifecycle.Observer
import bankcard.BankCardViewModel
import bankcard.CardItemBindingFactory
import bankcard.CardItemFactory
import bankcard.DeleteCardHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentBankCardBinding
import com.cyrafen.krona.domain.model.HelpInfo
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.ItemCardBinding
import com.cyrafen.krona.domain.model.Card
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Objects

class BankCardFragment : BaseViewModelFragment<FragmentBankCardBinding, BankCardViewModel>(R.layout.fragment_bank_card) {
    override val binding: FragmentBankCardBinding by viewBinding(FragmentBankCardBinding::bind)

    override val viewModel: BankCardViewModel by viewModel()

    /**
     * The adapter is held through the autoCleared delegate rather than a plain field, and bindView
     * creates a new one each time the view is bound.
     */
    private var adapter by autoCleared<BaseAdapter<Card, ItemCardBinding>>()

    override fun FragmentBankCardBinding.bindView(view: View) {
        adapter = BaseAdapter(
                CardItemBindingFactory,
                CardItemFactory,
                DeleteCardHandler(this@BankCardFragment)
        )
        cardList.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.helpInfo.observe(viewLifecycleOwner, Observer { helpInfo: HelpInfo ->
            // HelpInfo carries no title, and this screen has no toolbar to show one in.
            Objects.requireNonNull(helpInfo)
        })
        viewModel.cards.observe(viewLifecycleOwner, Observer {
            // A null list is turned into an empty one, so the adapter always receives a non-null
            // list; for example, null from the view model shows zero cards.
            adapter.submitList(it.orEmpty())
        })
    }
}
