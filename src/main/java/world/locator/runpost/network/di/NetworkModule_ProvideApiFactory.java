/*
 * Supplies Api by passing a Retrofit from retrofitProvider to module.provideApi. Through
 * NetworkModule_ProvideRetrofitFactory, a new Api request therefore pulls the API URL and Gson as
 * well, unless those providers cache their results.
 */
package world.locator.runpost.network.di;

import retrofit2.Retrofit;
import world.locator.runpost.network.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;
    private final NetworkModule module;

    public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public Api get() {
        // retrofitProvider.get() runs on every call, so no Retrofit is held here between requests.
        return provideApi(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(module, retrofitProvider);
    }

    public static Api provideApi(NetworkModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws if provideApi returns null, so callers of this factory
        // never receive a null Api.
        return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
    }
}
