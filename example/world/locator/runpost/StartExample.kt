package world.locator.runpost

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.locator.runpost.network.di.NetworkModule
import world.locator.runpost.stubs.BackendServer
import world.locator.runpost.ui.main.MainActivity

/**
 * Starts the app in Robolectric, its host here, against the backend stand-in of stubs/. It does
 * Android's part and no more: creates the launcher activity from the real manifest, resources and
 * App, opens the activity that it starts, then prints what the screen shows.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val server = BackendServer(0, Paths.get("stubs/newsboard.json"))
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.baseUrl())

        var front: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(front).nextStartedActivity?.let { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            front = Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("On screen: ${front.javaClass.simpleName} showing ${shown(front.supportFragmentManager)}")
        server.stop()
    }

    private fun shown(manager: FragmentManager): String? =
        manager.fragments.lastOrNull()?.let { shown(it.childFragmentManager) ?: it.javaClass.simpleName }
}
