/*
 * Binds a PeriodInfo block. Each bind gives the list a new adapter of period rows and shows the
 * block's text only when there are no periods. Rows are built by PeriodInfoBinder, so user actions
 * inside any row reach this holder's four constructor callbacks. The per-row bind action,
 * PeriodSelectionNoop, does nothing.
 */
package adapters

import ui.base.BindingViewHolder
import ui.base.GenericBindingAdapter
import com.cyrafen.krona.domain.model.Period
import com.cyrafen.krona.domain.model.PeriodInfo
import util.setVisible
import app.viewbinding.TextListBinding
import app.viewbinding.PeriodItemBinding

/**
 * Холдер блока со списком периодов.
 * Помимо базового контракта принимает обработчики реакции на действия пользователя.
 */
class PeriodInfoViewHolder(
    val binding: TextListBinding,
    val onPeriodPick: (String, String) -> Unit,
    val onReload: () -> Unit,
    val onInfoAction: (String?, String?, String, String) -> Unit,
    val onPeriodClick: (Period) -> Unit,
) : BindingViewHolder<PeriodInfo, TextListBinding>(binding) {

    override fun bind(item: PeriodInfo, isNotLast: Boolean, bindAction: ((PeriodInfo, Int, TextListBinding) -> Unit)?) {
        with(binding) {
            // Rows are inflated inline with PeriodItemBinding.inflate, without attaching to the
            // parent. The new adapter replaces whatever adapter the list had from the previous
            // bind.
            recyclerView.adapter = GenericBindingAdapter(
                bindingInflater = { inflater, parent -> PeriodItemBinding.inflate(inflater, parent, false) },
                holderFactory = PeriodInfoBinder(this@PeriodInfoViewHolder),
                bindAction = PeriodSelectionNoop,
            ).apply {
                submitList(item.periods)
            }
            textView.text = item.text
            // With an empty periods list the text is visible and the list shows no rows; with one
            // or more periods the text is hidden.
            textView.setVisible(item.periods.isEmpty())
        }
    }
}
