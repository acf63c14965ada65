package adapters

import com.cyrafen.krona.domain.model.Period
import app.viewbinding.PeriodItemBinding

/** Обработчик выбора периода, не выполняющий действий. */
object PeriodSelectionNoop : (Period, Int, PeriodItemBinding) -> Unit {

    /**
     * Selection in the period list is ignored; rows react through their own handlers.
     */
    override fun invoke(item: Period, position: Int, binding: PeriodItemBinding) = Unit
}
