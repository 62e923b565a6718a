/*
 * Holds the registration form fields as state flows and maps each one to a validation message,
 * where an empty string means the field is valid. The messages are combined into the flag that
 * enables the register button. register() takes a snapshot of the fields and passes it to the auth
 * provider.
 */
package world.locator.runpost.ui.auth.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

import world.locator.runpost.R
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonViewModel

class RegisterViewModel(app: App, vararg args: Any?) : CommonViewModel(app, args) {
    val login = MutableStateFlow("")
    val name = MutableStateFlow("")
    val phone = MutableStateFlow("")
    val password = MutableStateFlow("")
    val passwordRepeated = MutableStateFlow("")

    val loginMessage = login.map {
        if (it.isEmpty()) getString(R.string.empty_login) else ""
    }.shareWhileSubscribed()

    val nameMessage = name.map {
        if (it.isEmpty()) getString(R.string.empty_name) else ""
    }.shareWhileSubscribed()

    val passMessage = password.map {
        when {
            it.isEmpty() -> getString(R.string.empty_pass)
            // The minimum length is 6, so "abc12" (5 characters) gets the short-password message.
            it.count() < 6 -> getString(R.string.short_pass)
            else -> ""
        }
    }.shareWhileSubscribed()

    val phoneMessage = phone.map {
        // An empty phone also fails this check, because "" does not start with "7".
        if (!it.startsWith("7")) getString(R.string.phone_incorrect) else ""
    }.shareWhileSubscribed()

    /**
     * When both password fields are empty they are equal, so this message stays empty and only
     * passMessage reports the problem.
     */
    val passRepeatMessage =
        password.combine(passwordRepeated) { pass, rep ->
            if (pass != rep)
                getString(R.string.password_not_equal)
            else ""
        }.shareWhileSubscribed()

    // The button is enabled only when no field has a validation message
    val isRegBtnEnabled = combine(
        loginMessage,
        passMessage,
        phoneMessage,
        passRepeatMessage,
        nameMessage
    ) { loginMsg, passMsg, phoneMsg, passRepeatMsg, nameMsg ->
        loginMsg.isEmpty() && passMsg.isEmpty() && phoneMsg.isEmpty() && passRepeatMsg.isEmpty() && nameMsg.isEmpty()
    }.shareWhileSubscribed()

    fun register(): Flow<String> {
        // Each take(1) reads the current value, so combine emits exactly once. The list puts phone
        // before name, and the provider receives them in that order.
        return combine(
            login.take(1),
            name.take(1),
            phone.take(1),
            password.take(1)
        ) { login, name, phone, pass -> listOf(login, phone, name, pass) }
            .flatMapConcat { list ->
                appComponent.authProvider.register(
                    list[0],
                    list[1],
                    list[2],
                    list[3]
                )
            }
    }
}
