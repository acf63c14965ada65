package adapters

import com.cyrafen.krona.domain.model.Options
import viewbinding.ItemOrderBinding

/** Обработчик выбора опций, не выполняющий действий. */
object OptionsSelectionNoop : (Options, Int, ItemOrderBinding) -> Unit {

    /**
     * Selection in the order device list is ignored; rows react through their own handlers.
     */
    override fun invoke(item: Options, position: Int, binding: ItemOrderBinding) = Unit
}
