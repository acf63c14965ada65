package app.di

import app.cache.DataStore
import app.input.PushTokenManager
import app.push.FirebasePushTokenManager
import app.security.KeyStoreHelper
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * What the repositories keep and read on the device: the preferences store, the PIN-encrypted
 * key, and the push token.
 */
object FeatureModuleDef : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(options: Module) {
        options.single { DataStore(androidContext()) }
        options.single { KeyStoreHelper() }
        options.single<PushTokenManager> { FirebasePushTokenManager(androidContext()) }
    }
}
