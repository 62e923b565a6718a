/*
 * Builds AuthProvider from AppPrefs and ApiProvider. Each get() asks both injected providers for a
 * value and passes them to newInstance, which calls the constructor directly.
 */
package world.locator.runpost.domain.providers;

import world.locator.runpost.app.prefs.AppPrefs;
import world.locator.runpost.network.providers.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthProvider_Factory implements Factory<AuthProvider> {
    private final Provider<AppPrefs> appPrefsProvider;
    private final Provider<ApiProvider> apiProviderProvider;

    public AuthProvider_Factory(Provider<AppPrefs> appPrefsProvider, Provider<ApiProvider> apiProviderProvider) {
        this.appPrefsProvider = appPrefsProvider;
        this.apiProviderProvider = apiProviderProvider;
    }

    @Override // javax.inject.Provider
    public AuthProvider get() {
        // Java evaluates arguments left to right, so appPrefsProvider is asked before
        // apiProviderProvider on every call.
        return newInstance(this.appPrefsProvider.get(), this.apiProviderProvider.get());
    }

    public static AuthProvider_Factory create(Provider<AppPrefs> appPrefsProvider, Provider<ApiProvider> apiProviderProvider) {
        return new AuthProvider_Factory(appPrefsProvider, apiProviderProvider);
    }

    /**
     * newInstance can also be called with ready-made AppPrefs and ApiProvider values, bypassing
     * the providers.
     */
    public static AuthProvider newInstance(AppPrefs appPrefs, ApiProvider apiProvider) {
        return new AuthProvider(appPrefs, apiProvider);
    }
}
