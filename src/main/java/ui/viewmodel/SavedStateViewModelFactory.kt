/*
 * A ViewModel factory backed by the saved-state registry that the request carries. Each view model
 * is built through the injection factory with the request's class and qualifier. The parameters it
 * gets combine the SavedStateHandle with the request's values.
 */
package ui.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelRequest
import injection.ViewModelProviderFactory
import parameters.ParametersHolder
import state.ParamsViewModel

class SavedStateViewModelFactory<T : ViewModel>(
    val factory: ViewModelProviderFactory,
    val params: ViewModelRequest<T>
) : AbstractSavedStateViewModelFactory(
    params.savedStateRegistry
        ?: throw IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    params.arguments
) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = factory.create(
        params.clazz,
        params.qualifier
    ) {
        // Combine the saved state handle with the values of the supplied parameters
        val parameters = params.parametersFactory?.invoke() ?: ParametersHolder()
        // When the request has no parametersFactory, an empty ParametersHolder is used, so only
        // the handle carries values.
        ParamsViewModel(handle, parameters.values)
    } as T
}
