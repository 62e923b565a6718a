package world.locator.runpost.network.di;

import com.google.gson.Gson;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds Retrofit from the API URL and Gson supplied by the two injected providers, via
 * module.provideRetrofit. Its output is what NetworkModule_ProvideApiFactory turns into Api.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<String> urlProvider;
    private final Provider<Gson> gsonProvider;
    private final NetworkModule module;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<String> urlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // The URL is fetched before Gson because arguments are evaluated left to right. Both are
        // fetched again on each call.
        return provideRetrofit(this.module, this.urlProvider.get(), this.gsonProvider.get());
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<String> urlProvider, Provider<Gson> gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, urlProvider, gsonProvider);
    }

    /**
     * A null result from provideRetrofit makes checkNotNullFromProvides throw rather than return
     * null.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, String url, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(url, gson));
    }
}
