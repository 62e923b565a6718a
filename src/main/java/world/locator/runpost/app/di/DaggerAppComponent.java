/*
 * Builds the application's object graph in three steps: the Builder collects a required AppModule
 * and an optional NetworkModule, the constructor wires every binding into a DoubleCheck-memoized
 * provider, and the three getters hand out the resulting instances. Providers are chained so that
 * each binding pulls its dependencies lazily on its first get(). Context feeds SharedPreferences,
 * which feeds AppPrefs. The API URL and Gson feed Retrofit, then Api, then ApiProvider.
 * AuthProvider uses AppPrefs and ApiProvider, and NewsBoardProvider uses ApiProvider. Each binding
 * is created at most once per component, but separately built components do not share instances.
 */
package world.locator.runpost.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import world.locator.runpost.app.prefs.AppPrefs;
import world.locator.runpost.app.prefs.AppPrefs_Factory;
import world.locator.runpost.domain.providers.AuthProvider;
import world.locator.runpost.domain.providers.AuthProvider_Factory;
import world.locator.runpost.domain.providers.NewsBoardProvider;
import world.locator.runpost.domain.providers.NewsBoardProvider_Factory;
import world.locator.runpost.network.api.Api;
import world.locator.runpost.network.di.NetworkModule;
import world.locator.runpost.network.di.NetworkModule_ProvideApiFactory;
import world.locator.runpost.network.di.NetworkModule_ProvideApiUrlFactory;
import world.locator.runpost.network.di.NetworkModule_ProvideGsonFactory;
import world.locator.runpost.network.di.NetworkModule_ProvideRetrofitFactory;
import world.locator.runpost.network.providers.ApiProvider;
import world.locator.runpost.network.providers.ApiProvider_Factory;

public final class DaggerAppComponent implements AppComponent {
    private final DaggerAppComponent appComponent;
    private Provider<ApiProvider> apiProvider;
    private Provider<AppPrefs> appPrefsProvider;
    private Provider<AuthProvider> authProvider;
    private Provider<NewsBoardProvider> newsBoardProvider;
    private Provider<Api> provideApiProvider;
    private Provider<String> provideApiUrlProvider;
    private Provider<Context> provideAppContextProvider;
    private Provider<SharedPreferences> provideAppPrefsProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<Retrofit> provideRetrofitProvider;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder appModule(AppModule module) {
            // A null module is rejected here, when it is set, rather than later in build().
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder networkModule(NetworkModule module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            // build() fails if appModule() was never called, because AppModule has no default.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            // NetworkModule is optional, and a fresh default instance is used when none was
            // supplied.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(this.appModule, this.networkModule);
        }
    }

    private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {
        this.appComponent = this;
        initialize(appModuleParam, networkModuleParam);
    }

    /**
     * The assignment order is required: each create() call captures the current value of the
     * provider fields it is given. Moving a line above the line that assigns its dependency would
     * pass null into that factory.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
        // DoubleCheck.provider memoizes the wrapped factory, so the module method runs only on the
        // first get() and later calls return the same object.
        this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
        this.provideAppPrefsProvider = DoubleCheck.provider(AppModule_ProvideAppPrefsFactory.create(appModuleParam, this.provideAppContextProvider));
        this.appPrefsProvider = DoubleCheck.provider(AppPrefs_Factory.create(this.provideAppPrefsProvider));
        this.provideApiUrlProvider = DoubleCheck.provider(NetworkModule_ProvideApiUrlFactory.create(networkModuleParam));
        this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
        // Retrofit depends on the URL and Gson providers assigned on the two lines above, so both
        // must already exist.
        this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, this.provideApiUrlProvider, this.provideGsonProvider));
        this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, this.provideRetrofitProvider));
        this.apiProvider = DoubleCheck.provider(ApiProvider_Factory.create(this.provideApiProvider));
        // AuthProvider and NewsBoardProvider receive the same memoized apiProvider, so they share
        // one ApiProvider and one Retrofit.
        this.authProvider = DoubleCheck.provider(AuthProvider_Factory.create(this.appPrefsProvider, this.apiProvider));
        this.newsBoardProvider = DoubleCheck.provider(NewsBoardProvider_Factory.create(this.apiProvider));
    }

    @Override // world.locator.runpost.app.di.AppComponent
    public AppPrefs getAppPrefs() {
        // The first call builds the Context, SharedPreferences and AppPrefs chain. Later calls
        // return that same AppPrefs.
        return this.appPrefsProvider.get();
    }

    @Override // world.locator.runpost.app.di.AppComponent
    public AuthProvider getAuthProvider() {
        // The first call also triggers the whole network chain (URL, Gson, Retrofit, Api,
        // ApiProvider) if it has not been built yet.
        return this.authProvider.get();
    }

    @Override // world.locator.runpost.app.di.AppComponent
    public NewsBoardProvider getNewsBoardProvider() {
        return this.newsBoardProvider.get();
    }
}
