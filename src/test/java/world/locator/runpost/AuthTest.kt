/*
 * Drives AuthActivity's login and registration screens through Robolectric. Tests type into fields
 * and click buttons, then wait with idleUntil for the activity to finish or a snackbar to appear,
 * and check prefs and the texts shown. Most tests talk to the BackendServer from AppTestBase.
 * turningTheScreenBeforeTheReplyDropsTheRequest points the app at a bare ServerSocket instead, to
 * see whether recreating the activity abandons a request still waiting for its reply.
 */
package world.locator.runpost

import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import world.locator.runpost.network.di.NetworkModule
import world.locator.runpost.ui.auth.AuthActivity

@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTestBase() {

    private fun AuthActivity.input(id: Int) = findViewById<EditText>(id)
    private fun AuthActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun AuthActivity.button(id: Int) = findViewById<Button>(id)

    /**
     * Returns right after the click; the reply comes later, so callers follow with idleUntil.
     */
    private fun logIn(email: String, password: String): AuthActivity = start(AuthActivity::class.java).apply {
        input(R.id.login_input_view).type(email)
        input(R.id.pass_input_view).type(password)
        button(R.id.login_btn).performClick()
    }

    /**
     * On the login screen, register_btn switches to registration, and idle lets that navigation
     * finish.
     */
    private fun openRegistration(): AuthActivity = start(AuthActivity::class.java).apply {
        button(R.id.register_btn).performClick()
        idle()
    }

    /**
     * The default phone is one the registration rules accept;
     * registrationFieldRulesDriveErrorsAndButton shows that "8 916 123-45-67" is rejected.
     */
    private fun AuthActivity.fillRegistration(email: String, phone: String = "+7 916 123-45-67") {
        input(R.id.login_input_view).type(email)
        input(R.id.name_input_view).type("Ann")
        input(R.id.tel_input_view).type(phone)
        input(R.id.pass_input_view).type("secret1")
        input(R.id.repeat_pass_input_view).type("secret1")
    }

    @Test
    fun registeringStoresTheServersUserAndClosesTheScreen() {
        val auth = openRegistration()
        auth.fillRegistration("new@example.org")
        // The same register_btn id now submits the form, because the registration screen is
        // showing.
        auth.button(R.id.register_btn).performClick()
        idleUntil { auth.isFinishing }

        val (token, id) = prefs.accessToken to prefs.userID
        // Logging in asks the server for this user again: it must answer the same token and id.
        assertEquals(id, runBlocking { app.appComponent.authProvider.login("new@example.org", "secret1").first() })
        assertEquals(token, prefs.accessToken)

        // Registering the same email again is refused by the server, so the screen shows
        // login_already_taken and stays open.
        val again = openRegistration()
        again.fillRegistration("new@example.org")
        again.button(R.id.register_btn).performClick()
        idleUntil { snackbarText(again) != null }
        assertEquals(app.getString(R.string.login_already_taken), snackbarText(again))
        assertFalse(again.isFinishing)
    }

    @Test
    fun loggingInStoresTheTokenAndClosesTheScreen() {
        signUp("known@example.org", "secret1")
        val token = prefs.accessToken
        // Logging out first means the token checked below must have been stored by this login. It
        // matches the registration token because the server keeps one token per user.
        runBlocking { app.appComponent.authProvider.logout() }

        val auth = logIn("known@example.org", "secret1")
        idleUntil { auth.isFinishing }
        assertEquals(token, prefs.accessToken)
    }

    /** Takes the app's request and holds the reply while [leave] runs; true if the app then hangs up. */
    private fun ServerSocket.hangsUpAfter(leave: () -> Unit): Boolean = accept().use { call ->
        call.soTimeout = 5_000
        // Reads the request line and headers up to the blank line (or end of stream) and sends no
        // reply.
        val request = call.getInputStream().bufferedReader()
        while (!request.readLine().isNullOrEmpty()) {}
        leave()
        // readText blocks until the app closes its side: end of stream or an IOException means it
        // hung up (true). A read that times out after 5 s means the request is still open (false).
        try { request.readText(); true } catch (e: SocketTimeoutException) { false } catch (e: IOException) { true }
    }

    @Test
    fun turningTheScreenBeforeTheReplyDropsTheRequest() {
        // The 10 s accept timeout makes the test fail with SocketTimeoutException if the app never
        // connects.
        ServerSocket(0, 2, InetAddress.getLoopbackAddress()).use { backend ->
            backend.soTimeout = 10_000
            // Overrides the URL that AppTestBase set, so this socket gets the call instead of the
            // BackendServer.
            System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:${backend.localPort}/01api001/")
            val login = Robolectric.buildActivity(AuthActivity::class.java).setup()
            login.get().input(R.id.login_input_view).type("known@example.org")
            login.get().input(R.id.pass_input_view).type("secret1")
            login.get().button(R.id.login_btn).performClick()
            idle()
            // recreate destroys and rebuilds the activity while its request still waits for a
            // reply.
            assertTrue(backend.hangsUpAfter { login.recreate() })

            val register = Robolectric.buildActivity(AuthActivity::class.java).setup()
            register.get().button(R.id.register_btn).performClick()
            idle()
            register.get().fillRegistration("new@example.org")
            register.get().button(R.id.register_btn).performClick()
            idle()
            assertTrue(backend.hangsUpAfter { register.recreate() })
        }
    }

    @Test
    fun wrongPasswordAndMissingServerShowTheirMessages() {
        signUp("known@example.org", "secret1")
        val wrong = logIn("known@example.org", "secret2")
        idleUntil { snackbarText(wrong) != null }
        assertEquals(app.getString(R.string.login_or_pass_incorrect), snackbarText(wrong))
        assertFalse(wrong.isFinishing)

        // With the server stopped the connection fails, which the screen reports as
        // something_went_wrong.
        server.stop()
        val offline = logIn("known@example.org", "secret1")
        idleUntil { snackbarText(offline) != null }
        assertEquals(app.getString(R.string.something_went_wrong), snackbarText(offline))
    }

    @Test
    fun loginFieldRulesDriveErrorsAndButton() {
        val auth = start(AuthActivity::class.java)
        assertEquals(app.getString(R.string.empty_login), auth.error(R.id.login_input_lay))
        assertEquals(app.getString(R.string.empty_pass), auth.error(R.id.pass_input_lay))
        assertFalse(auth.button(R.id.login_btn).isEnabled)

        auth.input(R.id.login_input_view).type("ann")
        // Five characters still gets short_pass while "123456" below clears it, so six is the
        // shortest accepted password.
        auth.input(R.id.pass_input_view).type("12345")
        assertNull(auth.error(R.id.login_input_lay))
        assertEquals(app.getString(R.string.short_pass), auth.error(R.id.pass_input_lay))
        assertFalse(auth.button(R.id.login_btn).isEnabled)

        auth.input(R.id.pass_input_view).type("123456")
        assertNull(auth.error(R.id.pass_input_lay))
        assertTrue(auth.button(R.id.login_btn).isEnabled)
    }

    @Test
    fun registrationFieldRulesDriveErrorsAndButton() {
        val auth = openRegistration()
        assertEquals(app.getString(R.string.empty_login), auth.error(R.id.login_input_lay))
        assertEquals(app.getString(R.string.empty_name), auth.error(R.id.name_input_lay))
        assertEquals(app.getString(R.string.phone_incorrect), auth.error(R.id.tel_input_lay))
        assertFalse(auth.button(R.id.register_btn).isEnabled)

        // A number starting with 8 instead of +7 keeps the phone error and the disabled button
        // even though every other field is valid.
        auth.fillRegistration("ann@example.org", phone = "8 916 123-45-67")
        assertEquals(app.getString(R.string.phone_incorrect), auth.error(R.id.tel_input_lay))
        assertFalse(auth.button(R.id.register_btn).isEnabled)

        auth.input(R.id.tel_input_view).type("+7 916 123-45-67")
        assertNull(auth.error(R.id.tel_input_lay))
        assertTrue(auth.button(R.id.register_btn).isEnabled)

        // A different repeat sets password_not_equal; shortening the password to four characters
        // then gives short_pass and disables the button.
        auth.input(R.id.repeat_pass_input_view).type("secret2")
        assertEquals(app.getString(R.string.password_not_equal), auth.error(R.id.repeat_pass_input_lay))
        auth.input(R.id.pass_input_view).type("secr")
        assertEquals(app.getString(R.string.short_pass), auth.error(R.id.pass_input_lay))
        assertFalse(auth.button(R.id.register_btn).isEnabled)
    }
}
