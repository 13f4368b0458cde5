/*
 * Starts Koin with the application context and appModule when the application is created, so later
 * lookups can resolve.
 */
package nl.teltetro

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
