/*
 * Validates a login form as the user types and starts sign-in. The login and password flows map to
 * messages that are empty when the input is valid, the button flag combines both messages, and
 * auth reads the current values once and passes them to the auth provider.
 */
package world.locator.runpost.ui.account.login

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

class LoginViewModel(app: App, vararg args: Any?) : CommonViewModel(app, args) {

    val login = MutableStateFlow("")
    val password = MutableStateFlow("")

    val loginMessage: SharedFlow<String> =
        login
            .map {
                if (it.isEmpty()) {
                    getString(R.string.empty_login)
                } else {
                    ""
                }
            }
            .shareWhileSubscribed()

    val passMessage: SharedFlow<String> =
        password
            .map {
                when {
                    it.isEmpty() ->
                        getString(R.string.empty_pass)
                    // The password rule is a minimum of six characters: "abcde" gets the
                    // short-password message, "abcdef" gets an empty message.
                    it.length < 6 ->
                        getString(R.string.short_pass)
                    else ->
                        ""
                }
            }
            .shareWhileSubscribed()

    /**
     * True only when both messages are empty, so an empty login or a five-character password
     * disables the button.
     */
    val loginBtnEnabled: SharedFlow<Boolean> =
        combine(loginMessage, passMessage) { l,p -> l.isEmpty() && p.isEmpty() }
            .shareWhileSubscribed()

    fun auth(): Flow<String> {
        // take(1) reads each current value once, so later edits never start a second login call.
        return combine(login.take(1), password.take(1)) { l, p -> Pair(l, p) }
            .flatMapConcat { appComponent.authProvider.login(it.first, it.second) }
    }
}
