/*
 * Application subclass that turns on dynamic colours at startup and holds the Dagger graph, built
 * from AppModule and NetworkModule.
 */
package world.locator.runpost.app

import android.app.Application
import com.google.android.material.color.DynamicColors
import world.locator.runpost.app.di.AppComponent
import world.locator.runpost.app.di.AppModule
import world.locator.runpost.app.di.DaggerAppComponent
import world.locator.runpost.network.di.NetworkModule

class App : Application() {

    /**
     * The graph is built once, on first read, with the application itself as AppModule's context.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule())
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        DynamicColors.applyToActivitiesIfAvailable(this)
    }
}
