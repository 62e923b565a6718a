/*
 * Checks the home tab's news board. When the server serves its board file, the outer RecyclerView
 * shows one row per category, each row's inner RecyclerView shows one card per item, and each card
 * asks Glide for its image. When the board file does not exist, the server answers 500 and the tab
 * shows the error text with no rows.
 */
package world.locator.runpost

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.locator.runpost.network.di.NetworkModule
import world.locator.runpost.stubs.BackendServer
import world.locator.runpost.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class NewsBoardTest : AppTestBase() {

    private fun openHome(): MainActivity = start(MainActivity::class.java).apply {
        findViewById<BottomNavigationView>(R.id.bottom_app_bar).selectedItemId = R.id.actionHome
        idle()
    }

    /**
     * Counts only laid-out children, which covers the whole board only while it fits on the
     * screen.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsOneRowPerCategoryAndOneCardPerItem() {
        signUp("reader@example.org")
        val main = openHome()
        val categories = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows and image requests arrive asynchronously after the board loads, so the test waits
        // for both counts.
        idleUntil { categories.childCount == 2 && imageUrlsAsked.size == 3 }

        val rows = categories.rows()
        assertEquals(listOf("Bikes", "Shoes"), rows.map { it.text(R.id.category_name) })
        // Each category row holds its own RecyclerView under the same recycler_view id, looked up
        // within the row.
        val cards = rows.map { row -> row.findViewById<RecyclerView>(R.id.recycler_view).rows() }
        assertEquals(
            listOf(listOf("Road bike", "Kids bike"), listOf("Trail shoes")),
            cards.map { row -> row.map { it.text(R.id.title_view) } }
        )
        // The first card's price is formatted through ruble_price with the integer 25000.
        assertEquals(app.getString(R.string.ruble_price, 25000), cards[0][0].text(R.id.price_view))
        assertEquals(
            setOf("road-bike", "kids-bike", "trail-shoes").map { "https://app-host.example/img/$it.jpg" }.toSet(),
            imageUrlsAsked.toSet()
        )
        assertFalse(main.findViewById<View>(R.id.progress_circular).visibility == View.VISIBLE)
        assertFalse(main.findViewById<View>(R.id.error_view).visibility == View.VISIBLE)
    }

    @Test
    fun aFailingServerShowsTheErrorAndNoRows() {
        server.stop()
        // The first server is stopped before being replaced, because stopServer only stops
        // whichever server the field holds at the end.
        server = BackendServer(0, Paths.get("stubs/no-such-board.json"))
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.baseUrl())
        signUp("reader@example.org")

        val main = openHome()
        val error = main.findViewById<TextView>(R.id.error_view)
        idleUntil { error.visibility == View.VISIBLE }

        assertEquals(app.getString(R.string.something_went_wrong), error.text.toString())
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recycler_view).childCount)
        assertTrue(main.findViewById<View>(R.id.progress_circular).visibility != View.VISIBLE)
    }
}
