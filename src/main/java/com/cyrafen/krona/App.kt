package com.cyrafen.krona

import android.app.Application
import app.di.AppModules
import app.di.CoreModules
import app.di.DataModules
import app.di.FeatureModules
import app.di.NetworkModules
import app.di.SessionModules
import app.di.ViewModelModules

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        val declaration: (xh.b_2) -> Unit = { koinApplication ->
            val koin = koinApplication.a

            if (koin.b.c(di.a_2.INFO)) {
                koin.b.b(di.a_2.INFO, "[init] declare Android Context")
            }
            xh.a_2.b(koin, listOf(a7.a_2.Q(sh.b_2(this@App))))

            koin.b = th.a_2(di.a_2.ERROR)

            val list = listOf(
                NetworkModules.networkModule,
                SessionModules.sessionModule,
                ViewModelModules.viewModelModule,
                AppModules.appModule,
                FeatureModules.featureModule,
                CoreModules.coreModule,
                DataModules.dataModule
            )
            if (koin.b.c(di.a_2.INFO)) {
                // Only the INFO path times the load and counts definitions; both paths load the
                // same modules.
                val timeInMillis = r4.a_2.x(xh.c_2(koinApplication, list))
                val defCount = koin.a.a.values.sumOf { it.a.size }
                koin.b.b(di.a_2.INFO, "loaded $defCount definitions - $timeInMillis ms")
            } else {
                xh.a_2.b(koin, list)
            }
        }

        val koinContext = t4.b_2.r0
        // Context is set, modules declared, then started, all under the lock on koinContext.
        synchronized(koinContext) {
            val koinApplication = xh.b_2.b.a()
            koinContext.y(koinApplication)
            declaration(koinApplication)
            koinApplication.a()
        }

        // Registers the initializer only once per process
        if (!x8.a_2.a.getAndSet(true)) {
            val initializer = x8.b_2(this)
            // Fails instead of overwriting when initialization already ran or another initializer
            // was stored.
            if (pi.h_2.a.get()) {
                throw IllegalStateException("Already initialized")
            }
            if (!pi.h_2.b.compareAndSet(null, initializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }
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
    }
}
