/*
 * Keeps sign-in state in app preferences and exposes it as a stream. Login and registration call
 * the API on the IO dispatcher, store the returned token and user ID, then emit the ID. Logout
 * writes empty strings to both. The auth flag is derived from the stored token's flow.
 */
package world.locator.runpost.domain.providers

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import world.locator.runpost.app.di.AppScope
import world.locator.runpost.app.prefs.AppPrefs
import world.locator.runpost.network.providers.ApiProvider

@AppScope
class AuthProvider @Inject constructor(
    private val appPrefs: AppPrefs,
    private val apiProvider: ApiProvider,
) {
    /**
     * An empty token maps to false. Repeated values are dropped, so collectors see only real state
     * changes.
     */
    val isAuthed: Flow<Boolean> = appPrefs.accessTokenFlow
        .map { !it.isEmpty() }
        .distinctUntilChanged()

    /**
     * The flow is cold, so each collection calls the API again. If the call throws, prefs are left
     * unchanged and the error reaches the collector.
     */
    fun login(login: String, password: String): Flow<String> {
        return flow {
            emit(apiProvider.login(login, password))
        }
            .map {
                appPrefs.accessToken = it.userToken
                appPrefs.userID = it.userID
                it.userID
            }.flowOn(Dispatchers.IO)
    }

    fun register(login: String, phone: String, name: String, password: String): Flow<String> {
        return flow {
            emit(apiProvider.register(login, phone, name, password))
        }
            .map {
                appPrefs.accessToken = it.userdata.userToken
                appPrefs.userID = it.userdata.userID
                it.userdata.userID
            }.flowOn(Dispatchers.IO)
    }

    suspend fun logout() {
        // An empty token is the signed-out marker that isAuthed maps to false.
        appPrefs.accessToken = ""
        appPrefs.userID = ""
    }
}
