/*
 * Koin definition that builds a CalendarArchiveViewModel from the CameraRepository found in the
 * resolving scope, constructing a new view model on each call.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.CameraRepository
import ui.dialogs.calendar.CalendarArchiveViewModel

/**
 * Definition of the [CalendarArchiveViewModel] bean.
 */
object CartViewModelDef : Lambda<CalendarArchiveViewModel>(2), Function2<Scope, ParametersHolder, CalendarArchiveViewModel> {
    override fun invoke(viewModelFactory: Scope, params: ParametersHolder): CalendarArchiveViewModel {
        // Comes from whatever definition Koin holds for CameraRepository; with none loaded, Koin
        // throws.
        val repository: CameraRepository = viewModelFactory.get(CameraRepository::class)
        return CalendarArchiveViewModel(repository)
    }

}
