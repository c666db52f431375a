/*
 * Sets up the Koin application for App: Koin's Android logging is switched off, App is bound as
 * the Android context, and three module sets are registered.
 */
package app.ads

import app.di.AppModules
import com.example.savefromNew.App
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinStartupConfig(val app: App) : (KoinApplication) -> Unit {
    override fun invoke(startKoinApplication: KoinApplication) {
        startKoinApplication.androidLogger(Level.NONE)
        startKoinApplication.androidContext(app)
        // Data, presenter and service definitions are all loaded in this one call.
        startKoinApplication.modules(AppModules.dataModule,AppModules.presenterModule, AppModules.serviceModule)
    }
}
