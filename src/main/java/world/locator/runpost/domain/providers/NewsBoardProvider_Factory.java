/*
 * Builds NewsBoardProvider from the ApiProvider it gets from the injected provider, creating a new
 * instance on each get().
 */
package world.locator.runpost.domain.providers;

import world.locator.runpost.network.providers.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsBoardProvider_Factory implements Factory<NewsBoardProvider> {
    private final Provider<ApiProvider> apiProviderProvider;

    public NewsBoardProvider_Factory(Provider<ApiProvider> apiProviderProvider) {
        this.apiProviderProvider = apiProviderProvider;
    }

    @Override // javax.inject.Provider
    public NewsBoardProvider get() {
        // The ApiProvider is fetched on every call, not stored, so this factory keeps no state
        // besides the provider itself.
        return newInstance(this.apiProviderProvider.get());
    }

    public static NewsBoardProvider_Factory create(Provider<ApiProvider> apiProviderProvider) {
        return new NewsBoardProvider_Factory(apiProviderProvider);
    }

    public static NewsBoardProvider newInstance(ApiProvider apiProvider) {
        return new NewsBoardProvider(apiProvider);
    }
}
