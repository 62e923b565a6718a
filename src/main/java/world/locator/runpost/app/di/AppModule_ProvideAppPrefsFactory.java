/*
 * Supplies SharedPreferences as a Dagger Factory. Each get() pulls a Context from the injected
 * provider and passes it, with the stored AppModule, to the static provideAppPrefs. That method
 * delegates to AppModule.provideAppPrefs. The static create() simply calls the constructor.
 */
package world.locator.runpost.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPrefsFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvideAppPrefsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public SharedPreferences get() {
        // Nothing is cached here, so each call runs the module method again; DaggerAppComponent
        // wraps this factory in DoubleCheck to get one shared instance.
        return provideAppPrefs(this.module, this.contextProvider.get());
    }

    public static AppModule_ProvideAppPrefsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideAppPrefsFactory(module, contextProvider);
    }

    public static SharedPreferences provideAppPrefs(AppModule instance, Context context) {
        // A null from the module method fails at this point rather than being handed to injected
        // code.
        return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs(context));
    }
}
