/*
 * Wraps Api in ApiProvider. get() takes Api from the injected provider on each call and passes it
 * to the constructor through newInstance.
 */
package world.locator.runpost.network.providers;

import world.locator.runpost.network.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiProvider_Factory implements Factory<ApiProvider> {
    private final Provider<Api> apiProvider;

    public ApiProvider_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override // javax.inject.Provider
    public ApiProvider get() {
        // Each call may build a new ApiProvider, and with it the Api, Retrofit, URL and Gson chain
        // behind it, unless those providers cache.
        return newInstance(this.apiProvider.get());
    }

    public static ApiProvider_Factory create(Provider<Api> apiProvider) {
        return new ApiProvider_Factory(apiProvider);
    }

    public static ApiProvider newInstance(Api api) {
        return new ApiProvider(api);
    }
}
