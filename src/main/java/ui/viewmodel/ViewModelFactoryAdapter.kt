/*
 * Adapts the injection factory to ViewModelProvider.Factory.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelRequest
import injection.ViewModelProviderFactory

class ViewModelFactoryAdapter<T : ViewModel>(val factory: ViewModelProviderFactory, val params: ViewModelRequest<T>) :
    ViewModelProvider.Factory {

    /**
     * The view model is built from params.clazz, not modelClass, and cast unchecked to the
     * requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        factory.create(
            params.clazz,
            params.qualifier,
            params.parametersFactory
        ) as T
}
