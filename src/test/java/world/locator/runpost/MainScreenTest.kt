/*
 * Checks MainActivity's routing. When no one is signed in, it starts AuthActivity, whose nav host
 * opens on loginFragment and moves between login and registration. When signed in, it stays open,
 * shows LocatorFragment first and swaps the fragment in fragment_view for each bottom bar item.
 * Logging out while it runs starts AuthActivity again and empties the stored token and user id.
 */
package world.locator.runpost

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.locator.runpost.ui.account.AccountFragment
import world.locator.runpost.ui.auth.AuthActivity
import world.locator.runpost.ui.create_menu.CreateMenuFragment
import world.locator.runpost.ui.home_posts.HomePostsFragment
import world.locator.runpost.ui.locator.LocatorFragment
import world.locator.runpost.ui.main.MainActivity
import world.locator.runpost.ui.messages.MessagesFragment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTestBase() {

    /**
     * NavController of the auth screen's nav host, used to read which destination is showing.
     */
    private fun navController(auth: AuthActivity) =
        (auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment).navController

    @Test
    fun signedOutStartOpensLoginScreen() {
        val main = start(MainActivity::class.java)
        // nextStartedActivity pops the intent that MainActivity started; no one has signed in
        // during this test.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component?.className)

        val auth = start(AuthActivity::class.java, intent)
        assertEquals(R.id.loginFragment, navController(auth).currentDestination?.id)
    }

    @Test
    fun loginAndRegistrationScreensLeadToEachOther() {
        val auth = start(AuthActivity::class.java)
        val nav = navController(auth)

        auth.findViewById<android.view.View>(R.id.register_btn).performClick()
        idle()
        assertEquals(R.id.registerFragment, nav.currentDestination?.id)

        auth.findViewById<android.view.View>(R.id.login_btn).performClick()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun bottomBarSwapsTheFragmentAndLocatorComesFirst() {
        signUp("tabs@example.org")
        val main = start(MainActivity::class.java)
        // Null here means the signed-in user was not sent to the auth screen.
        assertNull(shadowOf(main).nextStartedActivity)
        // Reads the container anew on each call, since every item swap replaces the fragment.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_view)!!.javaClass
        assertEquals(LocatorFragment::class.java, shown())

        val navBar = main.findViewById<BottomNavigationView>(R.id.bottom_app_bar)
        // LocatorFragment is shown at start, so actionLocator comes last to prove that switching
        // back works.
        listOf(
            R.id.actionHome to HomePostsFragment::class.java,
            R.id.actionAdd to CreateMenuFragment::class.java,
            R.id.actionMessage to MessagesFragment::class.java,
            R.id.actionAccount to AccountFragment::class.java,
            R.id.actionLocator to LocatorFragment::class.java,
        ).forEach { (item, fragment) ->
            navBar.selectedItemId = item
            idle()
            assertEquals(fragment, shown())
        }
    }

    @Test
    fun signingOutOpensTheAuthScreenAgain() {
        signUp("leaving@example.org")
        val main = start(MainActivity::class.java)
        assertNull(shadowOf(main).nextStartedActivity)

        runBlocking { app.appComponent.authProvider.logout() }
        // Logout reaches the activity asynchronously. peek leaves the intent in place so the
        // assertion below can pop it.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }

        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("", prefs.accessToken)
        assertEquals("", prefs.userID)
    }
}
