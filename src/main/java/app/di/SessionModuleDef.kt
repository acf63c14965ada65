/*
 * Registers each repository interface with Koin as a single bound to one implementation, with
 * constructor arguments resolved from the container by type. Most are built inline;
 * AddContractRepository and ChatRepository come from the definition objects
 * PaymentSessionDefinition and PaymentFlowDefinition. Singles are created lazily on first request,
 * so their dependencies only need to be registered by then, not before this module loads.
 */
package app.di

import app.repository.CameraRepositoryImpl
import app.repository.CounterMessageRepositoryImpl
import app.repository.LoginRepositoryImpl
import app.repository.MainRepositoryImpl
import app.repository.MoreRepositoryImpl
import app.repository.PaymentRepositoryImpl
import app.repository.PushRepositoryImpl
import app.repository.StoriesRepositoryImpl
import app.repository.SupportRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import repository.AddContractRepository
import repository.AuthRepository
import repository.CameraRepository
import repository.CardRepository
import repository.ChatRepository
import repository.CounterMessageRepository
import repository.MainRepository
import repository.PaymentRepository
import repository.PushRepository
import repository.StoriesRepository
import repository.SupportRepository

/**
 * The repositories: one of each for the whole session, so every screen sees the same state and
 * signing out clears it in one place.
 */
object SessionModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(options: Module) {
        // Each get() resolves by the type of the matching constructor parameter, and a type with
        // no binding fails when the repository is first requested.
        options.single<AuthRepository> { LoginRepositoryImpl(get(), get(), get()) }
        options.single<AddContractRepository>(definition = PaymentSessionDefinition)
        options.single<ChatRepository>(definition = PaymentFlowDefinition)
        // androidContext() needs the application context handed to Koin at start; without it, this
        // call throws.
        options.single<CardRepository> { MoreRepositoryImpl(androidContext(), get(), get(), get()) }
        options.single<PaymentRepository> { PaymentRepositoryImpl(get(), get(), get()) }
        options.single<PushRepository> { PushRepositoryImpl(get(), androidContext(), get(), get()) }
        options.single<StoriesRepository> { StoriesRepositoryImpl(get(), get()) }
        options.single<SupportRepository> { SupportRepositoryImpl(get(), get()) }
        options.single<MainRepository> { MainRepositoryImpl(androidContext(), get(), get()) }
        options.single<CounterMessageRepository> { CounterMessageRepositoryImpl(get(), get()) }
        options.single<CameraRepository> { CameraRepositoryImpl(androidContext(), get(), get(), get()) }
    }
}
