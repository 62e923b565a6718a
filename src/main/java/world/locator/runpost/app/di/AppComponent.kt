/*
 * Dagger component in AppScope that combines AppModule and NetworkModule and exposes the auth
 * provider, preferences and news board provider to callers.
 */
package world.locator.runpost.app.di

import dagger.Component
import world.locator.runpost.app.prefs.AppPrefs
import world.locator.runpost.domain.providers.AuthProvider
import world.locator.runpost.domain.providers.NewsBoardProvider
import world.locator.runpost.network.di.NetworkModule

@AppScope
@Component(modules = [AppModule::class, NetworkModule::class])
interface AppComponent {
    val authProvider: AuthProvider

    val appPrefs: AppPrefs

    val newsBoardProvider: NewsBoardProvider
}
