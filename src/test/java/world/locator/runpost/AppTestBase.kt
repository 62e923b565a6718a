/*
 * Sets up and tears down what the test classes extending it share. Before each test it starts a
 * BackendServer on a free loopback port, sets NetworkModule.API_URL_PROPERTY to that server's base
 * URL and swaps Glide's URL loader for RecordingUrlLoader; after each test it undoes all three.
 * Tests drive activities with start, type and idle, and wait for asynchronous work with idleUntil,
 * which keeps pumping the main looper until a condition holds.
 */
package world.locator.runpost

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.IOException
import java.io.InputStream
import java.nio.file.Paths
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import world.locator.runpost.app.App
import world.locator.runpost.network.di.NetworkModule
import world.locator.runpost.stubs.BackendServer

/**
 * Each test runs the app against a fresh backend stand-in; Glide's URL loader only records the
 * URLs it is asked for, so no test reaches the image host.
 */
abstract class AppTestBase {
    lateinit var server: BackendServer
    val imageUrlsAsked = CopyOnWriteArrayList<String>()
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val prefs get() = app.appComponent.appPrefs

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, so the real one is only known afterwards
        // through baseUrl.
        server = BackendServer(0, Paths.get("stubs/newsboard.json"))
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.baseUrl())
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, RecordingUrlLoader())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
        // Glide keeps a process-wide instance; tearing it down makes the next test's Glide.get
        // build a fresh registry, into which startServer puts the loader again.
        Glide.tearDown()
    }

    /** Registers through the app's own AuthProvider, which stores the user's token and id. */
    fun signUp(email: String, password: String = "secret1") =
        runBlocking { app.appComponent.authProvider.register(email, "79161234567", "Ann", password).first() }

    /**
     * setup() runs the activity through create, start and resume, and idle() then runs whatever
     * those posted to the main looper.
     */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleUntil(condition: () -> Boolean) {
        // Polls for up to 10 000 ms: each round runs the queued main-looper tasks, checks the
        // condition, then sleeps 20 ms so background threads can progress. The condition is tested
        // before the deadline, so a condition met in the last round still passes.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    fun EditText.type(value: String) {
        setText(value)
        idle()
    }

    /**
     * Null when no snackbar is showing, since the window then has no snackbar_text view.
     */
    fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Serves as both the factory Glide asks for a loader and the loader itself: build returns
     * this, and handles accepts every URL.
     */
    inner class RecordingUrlLoader : ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        override fun handles(model: GlideUrl) = true
        override fun build(multiFactory: MultiModelLoaderFactory) = this
        override fun teardown() {}
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, object : DataFetcher<InputStream> {
                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
                    // Recorded before the load fails, so tests see each URL requested even though
                    // no image ever loads.
                    imageUrlsAsked += model.toStringUrl()
                    callback.onLoadFailed(IOException("no image host in tests"))
                }
                override fun cleanup() {}
                override fun cancel() {}
                override fun getDataClass() = InputStream::class.java
                override fun getDataSource() = DataSource.REMOTE
            })
    }
}
