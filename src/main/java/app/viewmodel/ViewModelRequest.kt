/*
 * Groups what resolving a view model needs: its class, an optional qualifier and parameters
 * factory, the arguments, the store and the saved state registry.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import savedstate.b_2
import kotlin.reflect.KClass

class ViewModelRequest<T : Any>(
    val clazz : KClass<T>,
    val qualifier: gi.a_2?,
    val parametersFactory: (() -> fi.a_2)?,
    val arguments: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateRegistry: b_2?
)
