/*
 * Builds AppPrefs around SharedPreferences. get() takes the prefs from the injected provider and
 * passes them to newInstance, which does nothing but call the constructor.
 */
package world.locator.runpost.app.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPrefs_Factory implements Factory<AppPrefs> {
    private final Provider<SharedPreferences> prefsProvider;

    public AppPrefs_Factory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override // javax.inject.Provider
    public AppPrefs get() {
        // Nothing here caches the result, so each get() asks the provider again and constructs a
        // new AppPrefs.
        return newInstance(this.prefsProvider.get());
    }

    public static AppPrefs_Factory create(Provider<SharedPreferences> prefsProvider) {
        return new AppPrefs_Factory(prefsProvider);
    }

    public static AppPrefs newInstance(SharedPreferences prefs) {
        return new AppPrefs(prefs);
    }
}
