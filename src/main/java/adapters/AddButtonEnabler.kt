/*
 * Callable action that, when invoked, makes the binding's add button visible.
 */
package adapters

import app.viewbinding.ItemAddButtonBinding
import androidx.core.view.isVisible

internal class AddButtonEnabler(private val binding: ItemAddButtonBinding) : () -> Unit {
    override fun invoke() {
        binding.addButton.isVisible = true
    }
}
