/*
 * Koin definition that creates a CameraSettingViewModel around the CameraRepository resolved from
 * the scope; the parameters holder passed alongside it is not used.
 */
package app.di

import camerasettings.CameraSettingViewModel
import repository.CameraRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : Lambda<CameraSettingViewModel>(2), Function2<Scope, ParametersHolder, CameraSettingViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CameraSettingViewModel {
        return CameraSettingViewModel(p1.get<CameraRepository>())
    }
}
