package app.di

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import product.ProductViewModel
import repository.SupportRepository

/**
 * Definition of the [ProductViewModel] bean.
 */
object ProductViewModelDef : Lambda<ProductViewModel>(2), Function2<Scope, fi.a_2, ProductViewModel> {
    /**
     * Builds a new ProductViewModel per call; get throws if SupportRepository has no loaded
     * definition.
     */
    override fun invoke(viewModelFactory: Scope, params: fi.a_2): ProductViewModel {
        val repository: SupportRepository = viewModelFactory.get(SupportRepository::class)
        return ProductViewModel(repository)
    }

}
