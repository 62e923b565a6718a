/*
 * Keeps the access token and the user ID in the app's SharedPreferences. Each value can be read
 * and written directly, or observed as a Flow from FlowPrefs that emits the current value and then
 * each later change.
 */
package world.locator.runpost.app.prefs

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import world.locator.runpost.app.di.AppScope

@AppScope
class AppPrefs @Inject constructor(
    @Named("app_prefs") prefs: SharedPreferences,
) : FlowPrefs(prefs) {

    /**
     * A missing key reads as the empty string, and writes are saved with apply().
     */
    var accessToken: String
        get() = prefs.getString(ACCESS_TOKEN, ACCESS_TOKEN_DEF) ?: ""
        set(value) = prefs.edit().putString(ACCESS_TOKEN, value).apply()

    /**
     * Built once at construction, so every caller shares the Flow cached under this key.
     */
    val accessTokenFlow: Flow<String> =
        getPropertyFlow(ACCESS_TOKEN) { prefs: SharedPreferences, name: String ->
            prefs.getString(name, ACCESS_TOKEN_DEF) ?: ""
        }

    var userID: String
        get() = prefs.getString(USER_ID, USER_ID_DEF) ?: ""
        set(value) = prefs.edit().putString(USER_ID, value).apply()

    val userIDFlow: Flow<String> =
        getPropertyFlow(USER_ID) { prefs: SharedPreferences, name: String ->
            prefs.getString(name, USER_ID_DEF) ?: ""
        }

    /**
     * Keys in the preferences file: renaming one leaves values saved under the old name
     * unreadable.
     */
    companion object {
        private const val ACCESS_TOKEN = "access-token"
        private const val ACCESS_TOKEN_DEF = ""

        private const val USER_ID = "user-id"
        private const val USER_ID_DEF = ""
    }

}
