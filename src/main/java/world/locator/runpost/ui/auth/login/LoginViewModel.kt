/*
 * Validates the login form as the user types. Each input flow is mapped to an error message, where
 * an empty string means valid. The button state combines both messages, and auth() snapshots the
 * current credentials and hands them to authProvider.login.
 */
package world.locator.runpost.ui.auth.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

import world.locator.runpost.R
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonViewModel

class LoginViewModel(app: App, vararg args: Any) : CommonViewModel(app, args) {

    /**
     * Both start empty, so the first emitted messages come from the isEmpty branches.
     */
    val login = MutableStateFlow("")
    val password = MutableStateFlow("")

    val loginMessage: SharedFlow<String> = login.map {
        when {
            it.isEmpty() -> getString(R.string.empty_login)
            else -> ""
        }
    }.shareWhileSubscribed()

    val passMessage: SharedFlow<String> = password.map {
        when {
            it.isEmpty() -> getString(R.string.empty_pass)
            // This branch is reached only for non-empty input, so "12345" gives short_pass while
            // "123456" gives an empty message.
            it.length < 6 -> getString(R.string.short_pass)
            else -> ""
        }
    }.shareWhileSubscribed()

    /**
     * The button depends on the messages rather than the raw text, so changing a validation rule
     * above also changes when the button is enabled.
     */
    val loginBtnEnabled: SharedFlow<Boolean> = loginMessage.combine(passMessage) { lMessage, pMessage ->
        lMessage.isEmpty() && pMessage.isEmpty()
    }.shareWhileSubscribed()

    // Takes the current credentials once and logs in with them.
    fun auth(): Flow<String> = login.take(1).combine(password.take(1)) { login: String, pass: String ->
        Pair(login, pass)
    }.flatMapConcat { (login, pass) ->
        appComponent.authProvider.login(login, pass)
    }
}
