/*
 * Creates view models by comparing the requested class against each registered entry and calling
 * the matching entry's lambda with the creation extras. Classes must be exactly equal, so a
 * subclass or superclass does not match.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Simple factory, which calls the given initializer lambda.
 */
public class InitializerViewModelFactory(
    vararg initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    @JvmField
    val initializers: Array<out InitializerEntry<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // The loop does not stop at the first match; if two entries share a class, the result of
        // the last one is kept.
        for (initializerEntry in initializers) {
            if (initializerEntry.viewModelClass == modelClass) {
                val initializer = initializerEntry.initializer
                viewModel = initializer(extras) as? T
            }
        }

        // Reached when no entry's class equals modelClass.
        if (viewModel == null) {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        }
        return viewModel
    }
}
