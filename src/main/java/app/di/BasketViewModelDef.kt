package app.di

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import repository.SupportRepository
import support.SupportViewModel

/**
 * Definition of the [SupportViewModel] bean.
 */
object BasketViewModelDef : Lambda<SupportViewModel>(2), Function2<Scope, fi.a_2, SupportViewModel> {
    /**
     * Builds a new SupportViewModel per call; get throws if SupportRepository has no loaded
     * definition.
     */
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): SupportViewModel {
        val repository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return SupportViewModel(repository)
    }

}
