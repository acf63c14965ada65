/*
 * Starts the app process: onCreate brings up Koin with seven modules, then sets up ThreeTen
 * date-time support. The companion holds process-wide mutable strings and flags. onCreate touches
 * none of them, so they keep whatever values other code assigns.
 */
package com.cyrafen.krona

import android.app.Application
import app.di.appModule
import app.di.coreModule
import app.di.dataModule
import app.di.featureModule
import app.di.networkModule
import app.di.sessionModule
import app.di.viewModelModule
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // Declares the Android context (also bound as Application), logs errors only, then loads
        // the modules.
        startKoin {
            androidContext(this@App)
            androidLogger(Level.ERROR)
            modules(
                listOf(
                    networkModule,
                    sessionModule,
                    viewModelModule,
                    appModule,
                    featureModule,
                    coreModule,
                    dataModule
                )
            )
        }

        // ThreeTen's zone rules from the app's assets, registered once per process.
        AndroidThreeTen.init(this)
    }

    companion object InitLock {
        @JvmField
        var pendingVersion: String? = null
        @JvmField
        var pendingVersionSet = false
        @JvmField
        var pendingTag: String? = null
        @JvmField
        var pendingTagSet = false
        @JvmField
        var TIME_ZONE: String? = null
        @JvmField
        var initLock = false
        @JvmField
        var initialized = false
        @JvmField
        var isAuthorized = false
        @JvmField
        var isConnectedDevice = false
        @JvmField
        var isLocked = false
    }
}
