/*
 * Koin definition that builds a ButtonsOnMainViewModel with the MainRepository resolved from the
 * calling scope; the parameters holder is never read.
 */
package app.di

import repository.MainRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.home.widgets.ButtonsOnMainViewModel

object PayViewModelDefinition : Lambda<ButtonsOnMainViewModel>(2), Function2<Scope, ParametersHolder, ButtonsOnMainViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ButtonsOnMainViewModel {
        return ButtonsOnMainViewModel(p1.get<MainRepository>())
    }
}
