/*
 * Supplies the API base URL string from module.provideApiUrl. It is the url input that
 * NetworkModule_ProvideRetrofitFactory passes on to provideRetrofit.
 */
package world.locator.runpost.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiUrlFactory implements Factory<String> {
    private final NetworkModule module;

    public NetworkModule_ProvideApiUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideApiUrl(this.module);
    }

    public static NetworkModule_ProvideApiUrlFactory create(NetworkModule module) {
        return new NetworkModule_ProvideApiUrlFactory(module);
    }

    public static String provideApiUrl(NetworkModule instance) {
        // A null URL from the module makes checkNotNullFromProvides throw instead of passing null
        // on to Retrofit.
        return Preconditions.checkNotNullFromProvides(instance.provideApiUrl());
    }
}
