package app.di

import app.editor.LoginViewModel
import app.listeners.ChangePasswordViewModel
import enterphone.EnterPhoneViewModel
import pin.PinCodeViewModel
import sms.EnterSmsCodeViewModel
import ui.password.EnterPasswordViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import kts.KtsViewModel
import bb.TrustPersonsViewModel
import splash.SplashViewModel
import sydator.SydaTorViewModel
import viewmodel2.MainActivityViewModel

/**
 * The view models, each built from the repositories of sessionModule.
 */
object ViewModelModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(options: Module) {
        options.viewModel { MainActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        options.viewModel { SplashViewModel(get()) }
        options.viewModel { SydaTorViewModel(get()) }
        options.viewModel { KtsViewModel(get()) }
        options.viewModel { TrustPersonsViewModel(get()) }
        options.viewModel { LoginViewModel(get()) }
        options.viewModel { EnterPasswordViewModel(get()) }
        options.viewModel { PinCodeViewModel(get(), get()) }
        options.viewModel(definition = SupportViewModelDef)
        options.viewModel(definition = PromoViewModelDef)
        options.viewModel { EnterPhoneViewModel(get()) }
        options.viewModel { EnterSmsCodeViewModel(get()) }
        options.viewModel { ChangePasswordViewModel(get()) }
        options.viewModel(definition = OrdersViewModelDef)
    }
}
