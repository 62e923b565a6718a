/*
 * Checks the tabs that show pages in MainActivity's WebView, and the push-token upload. For each
 * bottom bar item it compares the WebView's last loaded URL with the expected page, which carries
 * the signed-in user's id and token. Signing up as another user must reload the locator page with
 * the new credentials. The push test waits until the server holds FirebaseMessaging's token for
 * each user, and checks that OkHttp's log output contains neither that token nor any access token.
 */
package world.locator.runpost

import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.locator.runpost.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class WebTabsAndPushTest : AppTestBase() {

    private fun MainActivity.webView() = findViewById<WebView>(R.id.web_view)

    private fun MainActivity.loadedUrl() = shadowOf(webView()).lastLoadedUrl

    @Test
    fun eachWebTabLoadsItsPageForTheSignedInUser() {
        signUp("web@example.org")
        val (id, token) = prefs.userID to prefs.accessToken
        val main = start(MainActivity::class.java)
        val navBar = main.findViewById<BottomNavigationView>(R.id.bottom_app_bar)

        val pages = listOf(
            R.id.actionLocator to "https://service.example/m/locator/?uid=$id&utoken=$token",
            R.id.actionAdd to "https://service.example/m/blok/add_new.php?uid=$id&utoken=$token",
            R.id.actionMessage to "https://app-backend.example/m/mess/vhod_user.php?uid=$id&utoken=$token",
            R.id.actionAccount to "https://runpost.example/$id",
        )
        for ((item, url) in pages) {
            // actionLocator is already selected when MainActivity opens, so it is not selected
            // again.
            if (item != R.id.actionLocator) navBar.selectedItemId = item
            idle()
            assertEquals(url, main.loadedUrl())
            assertTrue(main.webView().settings.javaScriptEnabled)
            assertTrue(main.webView().webViewClient is world.locator.runpost.ui.utils.ReloadRedirectsWebViewClient)
        }

        navBar.selectedItemId = R.id.actionLocator
        idle()
        assertTrue(main.webView().settings.domStorageEnabled)
        // Signing up replaces the stored id and token while MainActivity stays open; the locator
        // page must then reload with the new values.
        signUp("other@example.org")
        idleUntil { main.loadedUrl() == "https://service.example/m/locator/?uid=${prefs.userID}&utoken=${prefs.accessToken}" }
    }

    @Test
    fun pushTokenReachesTheServerForEachSignedInUser() {
        val logged = CopyOnWriteArrayList<String>()
        // Collects each message logged through the java.util.logging logger named after
        // OkHttpClient, so the last assertion can search them.
        val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        val pushToken = FirebaseMessaging.getInstance().token.result
        signUp("push@example.org")
        val (firstId, firstToken) = prefs.userID to prefs.accessToken
        start(MainActivity::class.java)
        idleUntil { server.pushToken(firstId) == pushToken }

        signUp("next@example.org")
        // A second sign-up must upload the same push token again, this time under the new user id.
        idleUntil { server.pushToken(prefs.userID) == pushToken }
        httpLog.removeHandler(handler)
        assertTrue(logged.isNotEmpty())
        assertTrue(logged.none { pushToken in it || firstToken in it || prefs.accessToken in it })
    }
}
