package app.di

import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import splash.SplashViewModel
import viewmodel2.MainActivityViewModel

/**
 * The view models, each built from the repositories of sessionModule.
 */
object ViewModelModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(options: Module) {
        options.viewModel { MainActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        options.viewModel { SplashViewModel(get()) }
    }
}
