package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Pairs a view model class with the lambda that constructs it.
 *
 * @property[viewModelClass] the class of the view model that [initializer] constructs.
 * @property[initializer] a lambda, which constructs [T].
 */
public class InitializerEntry<T : ViewModel> internal constructor (
    @JvmField public val viewModelClass: Class<T>,
    @JvmField public val initializer: Function1<CreationExtras, T>
)
