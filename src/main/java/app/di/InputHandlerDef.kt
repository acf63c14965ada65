/*
 * Koin definition that builds a new InputHandler, taking nothing from the scope or its parameters.
 */
package app.di

import app.input.InputHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Definition of the [InputHandler] singleton.
 */
object InputHandlerDef : Lambda<InputHandler>(2), Function2<Scope, ParametersHolder, InputHandler> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): InputHandler = InputHandler()
}
