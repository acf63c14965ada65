/*
 * Parses a selected string with toInt into options.counter, then calls holder.onAction so the
 * holder sees the new value.
 */
package adapters

import com.cyrafen.krona.domain.model.Options

internal class OptionsSelectionListener(
    private val options: Options,
    private val holder: OrderDeviceViewHolder
) : (String) -> Unit {

    override fun invoke(value: String) {
        options.counter = value.toInt()
        holder.onAction()
    }

}
