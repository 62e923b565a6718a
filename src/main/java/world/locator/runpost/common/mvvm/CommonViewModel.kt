/*
 * Base view model that exposes the user ID, authentication state and combined user info as shared
 * flows built from the app's dependency component.
 */
package world.locator.runpost.common.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import world.locator.runpost.app.App
import world.locator.runpost.app.di.AppComponent
import world.locator.runpost.domain.entities.UserInfo

open class CommonViewModel(
    protected val app: App,
    vararg args: Any
) : ViewModel() {

    protected val appComponent: AppComponent by lazy { app.appComponent }

    /**
     * These initializers read appComponent during construction, so the lazy delegate resolves at
     * once and app.appComponent must already be set.
     */
    val userID = appComponent.appPrefs.userIDFlow.shareWhileSubscribed()

    val isAuthed = appComponent.authProvider.isAuthed.shareWhileSubscribed()

    /**
     * A pair equal to the previous one is not emitted again.
     */
    val userInfo = combine(
        appComponent.appPrefs.userIDFlow,
        appComponent.appPrefs.accessTokenFlow
    ) { userId, accessToken ->
        UserInfo(userId, accessToken)
    }.distinctUntilChanged().shareWhileSubscribed()

    fun getString(id: Int): String = app.getString(id)

    /**
     * The flow starts on the first subscriber and replays its latest value; with the default
     * expiration, that value stays cached after every subscriber leaves.
     */
    protected fun <T> Flow<T>.shareWhileSubscribed(
        expiration: Long = Long.MAX_VALUE
    ): SharedFlow<T> = shareIn(viewModelScope, SharingStarted.WhileSubscribed(replayExpirationMillis = expiration), replay = 1)
}
