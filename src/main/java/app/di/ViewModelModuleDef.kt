/*
 * Registers every screen's view model in one Koin module, either as an inline lambda whose get()
 * calls resolve constructor arguments by type, or through a separate definition object. Unlike the
 * singles of sessionModule, a viewModel definition gives each owner, such as an activity or
 * fragment, its own instance, which the ViewModel store keeps across configuration changes.
 * Nothing is built while this module loads.
 */
package app.di

import bankcard.BankCardViewModel
import app.payment.PaymentViewModel
import paymenthistory.PaymentHistoryViewModel
import app.ui.history.HistoryViewState
import app.ui.handlers.PaymentMethodViewModel
import app.editor.LoginViewModel
import app.listeners.ChangePasswordViewModel
import enterphone.EnterPhoneViewModel
import pin.PinCodeViewModel
import sms.EnterSmsCodeViewModel
import ui.password.EnterPasswordViewModel
import app.ui.personaction.ActionWithPersonViewModel
import app.ui.stopinfo.StopInfoIfStartViewModel
import app.stopinfo.StopInfoViewModel
import app.stopcontrol.StopControlViewModel
import biometric.SetBiometricViewModel
import kotlin.jvm.internal.Lambda
import profile.ProfileViewModel
import app.pay.PayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import objectaccess.ObjectAccessViewModel
import app.history.ui.HistoryEventsViewModel
import app.more.MoreViewModel
import profilesecurity.ProfileSecurityViewModel
import ui.profile.password.ProfileChangePasswordViewModel
import draraVel.DraraVelViewModel
import peldaro.ChangeFacilityPeldaRoViewModel
import app.facility.ui.ChangeFacilityNameViewModel
import kts.KtsViewModel
import bb.TrustPersonsViewModel
import splash.SplashViewModel
import sydator.SydaTorViewModel
import dorvotix.DorvoTixViewModel
import app.ui.camera.SettingCameraViewModel
import ui.dravario.DravaRioViewModel
import app.dravario.change.ChangeDravaRioViewModel
import eventnotifications.EventNotificationsViewModel
import camera.snapshot.viewmodel.CameraSnapshotViewModel
import app.player.PlayerViewModel
import archive.player.VideoPlayerViewModel
import viewmodel2.MainActivityViewModel
import app.ui.main.MainViewModel
import alarm.AlarmButtonViewModel
import app.click.StoryDetailViewModel
import chat.ChatViewModel
import app.documentinfo.DocumentInfoViewModel

/**
 * The view models, each built from the repositories of sessionModule.
 */
object ViewModelModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    /**
     * Registration order does not set creation order; each view model is built only when a screen
     * requests it.
     */
    override fun invoke(options: Module) {
        // MainActivityViewModel takes nine dependencies, each resolved by its declared type; a new
        // constructor parameter needs one more get() here.
        options.viewModel { MainActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        options.viewModel { SplashViewModel(get()) }
        options.viewModel { SydaTorViewModel(get()) }
        options.viewModel { DorvoTixViewModel(get()) }
        options.viewModel { SettingCameraViewModel(get()) }
        // Definition objects such as this one carry their own constructor wiring, so the types
        // they build and what they resolve are not visible in this list.
        options.viewModel(definition = ProfileViewModelDefinition)
        options.viewModel { DravaRioViewModel(get()) }
        options.viewModel { ChangeDravaRioViewModel(get()) }
        options.viewModel { EventNotificationsViewModel(get()) }
        options.viewModel { CameraSnapshotViewModel(get()) }
        options.viewModel { PlayerViewModel(get(), get()) }
        options.viewModel { VideoPlayerViewModel(get()) }
        options.viewModel(definition = CartViewModelDef)
        options.viewModel { KtsViewModel(get()) }
        options.viewModel { TrustPersonsViewModel(get()) }
        options.viewModel { LoginViewModel(get()) }
        options.viewModel { EnterPasswordViewModel(get()) }
        // The two get() calls resolve to whatever two types PinCodeViewModel's constructor
        // declares, in that order.
        options.viewModel { PinCodeViewModel(get(), get()) }
        options.viewModel(definition = SupportViewModelDef)
        options.viewModel(definition = PromoViewModelDef)
        options.viewModel { EnterPhoneViewModel(get()) }
        options.viewModel { EnterSmsCodeViewModel(get()) }
        options.viewModel { ChangePasswordViewModel(get()) }
        options.viewModel(definition = AccountViewModelDef)
        options.viewModel { SetBiometricViewModel(get()) }
        options.viewModel(definition = OrdersViewModelDef)
        options.viewModel { ChangeFacilityPeldaRoViewModel(get()) }
        options.viewModel { ChangeFacilityNameViewModel(get()) }
        options.viewModel(definition = DetailViewModelDef)
        options.viewModel { ActionWithPersonViewModel(get()) }
        // MainViewModel needs five bindings; if any one is missing from the loaded modules,
        // creation fails when the main screen first asks for it.
        options.viewModel { MainViewModel(get(), get(), get(), get(), get()) }
        options.viewModel(definition = PayViewModelDefinition)
        options.viewModel(definition = ReceiptViewModelDef)
        options.viewModel { AlarmButtonViewModel(get()) }
        options.viewModel { StoryDetailViewModel(get()) }
        options.viewModel { StopInfoIfStartViewModel(get()) }
        options.viewModel { StopInfoViewModel(get()) }
        options.viewModel { StopControlViewModel(get()) }
        options.viewModel(definition = SearchViewModelDef)
        options.viewModel(definition = FeedViewModelDef)
        options.viewModel { ProfileViewModel(get()) }
        options.viewModel { PayViewModel(get()) }
        options.viewModel { DraraVelViewModel(get()) }
        options.viewModel { PaymentViewModel(get()) }
        options.viewModel { PaymentHistoryViewModel(get()) }
        // HistoryViewState is registered through viewModel, which accepts only ViewModel subtypes,
        // so it must extend ViewModel for this line to compile.
        options.viewModel { HistoryViewState(get()) }
        options.viewModel { PaymentMethodViewModel(get()) }
        options.viewModel { MoreViewModel(get()) }
        options.viewModel { ProfileSecurityViewModel(get()) }
        options.viewModel { ProfileChangePasswordViewModel(get()) }
        options.viewModel(definition = ProfileViewModelDef)
        options.viewModel(definition = MenuViewModelDef)
        options.viewModel(definition = CheckoutViewModelDef)
        options.viewModel(definition = WishlistViewModelDef)
        options.viewModel { HistoryEventsViewModel(get()) }
        options.viewModel { ObjectAccessViewModel(get(), get()) }
        options.viewModel { BankCardViewModel(get()) }
        options.viewModel(definition = BasketViewModelDef)
        options.viewModel(definition = CatalogViewModelDef)
        options.viewModel(definition = ListViewModelDef)
        options.viewModel(definition = ChatViewModelDef)
        // ChatViewModel is built inline from two bindings resolved by type, separately from the
        // ChatViewModelDef object registered just above.
        options.viewModel { ChatViewModel(get(), get()) }
        options.viewModel(definition = ProductViewModelDef)
        // Unlike the inline definitions above, this one reads its parameters: params.get() takes
        // the value passed by whoever requests the view model, matched to the constructor's
        // parameter type. The request must supply it, or creation throws.
        options.viewModel { params -> DocumentInfoViewModel(params.get()) }
    }
}
