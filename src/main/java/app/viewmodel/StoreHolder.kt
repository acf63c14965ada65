/*
 * Holds a view model store and a saved state registry, either of which may be null.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import savedstate.b_2

class StoreHolder(val viewModelStore: ViewModelStore?, val savedStateRegistry: b_2?)
