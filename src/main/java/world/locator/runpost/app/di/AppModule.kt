/*
 * Dagger module that supplies the application context and, from it, a private SharedPreferences
 * file, each kept once per AppScope component.
 */
package world.locator.runpost.app.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AppModule(private val context: Context) {
    @AppScope
    @Provides
    @Named("app_context")
    fun provideAppContext(): Context {
        return context
    }

    /**
     * The "app_prefs" qualifier must match the one on AppPrefs's constructor parameter, or Dagger
     * cannot resolve that dependency.
     */
    @AppScope
    @Provides
    @Named("app_prefs")
    fun provideAppPrefs(
        @Named("app_context") context: Context,
    ): SharedPreferences {
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    }
}
