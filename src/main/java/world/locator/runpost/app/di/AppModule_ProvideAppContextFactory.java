/*
 * Supplies the Context that AppModule provides. Both get() and the static provideAppContext end in
 * module.provideAppContext(), so either path returns the same checked value.
 */
package world.locator.runpost.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideAppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideAppContext(this.module);
    }

    public static AppModule_ProvideAppContextFactory create(AppModule module) {
        return new AppModule_ProvideAppContextFactory(module);
    }

    public static Context provideAppContext(AppModule instance) {
        // checkNotNullFromProvides throws if provideAppContext returns null, so no caller ever
        // receives null from this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
    }
}
