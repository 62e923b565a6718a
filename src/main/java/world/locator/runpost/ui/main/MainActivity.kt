/*
 * Hosts the main screen, where a bottom navigation bar swaps five lazily created fragments in one
 * container, starting on the locator screen. Before the screen is built, it asks Firebase
 * Messaging for the device's push token. Once the token arrives, each user-info value the view
 * model emits is sent to the backend through Retrofit, together with that token. The reply is
 * ignored, and only a connection failure reaches the user, as a toast.
 */
package world.locator.runpost.ui.main

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import world.locator.runpost.R
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonActivity
import world.locator.runpost.common.mvvm.CommonFactory
import world.locator.runpost.model.Model
import world.locator.runpost.model.RequestResponseModel
import world.locator.runpost.network.api.RetrofitClient
import world.locator.runpost.ui.account.AccountFragment
import world.locator.runpost.ui.create_menu.CreateMenuFragment
import world.locator.runpost.ui.home_posts.HomePostsFragment
import world.locator.runpost.ui.locator.LocatorFragment
import world.locator.runpost.ui.messages.MessagesFragment
import world.locator.runpost.ui.utils.UiUtils

class MainActivity : CommonActivity<MainViewModel>() {

    /**
     * Each fragment is built on first selection and then reused, so switching back puts the same
     * instance into the container.
     */
    private val homePostsFragment by lazy { HomePostsFragment() }
    private val locatorFragment by lazy { LocatorFragment() }
    private val createMenuFragment by lazy { CreateMenuFragment() }
    private val messageFragment by lazy { MessagesFragment() }
    private val accountFragment by lazy { AccountFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This only registers an asynchronous listener; the view model is read later, inside the
        // completion callback.
        getFCMToken()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setFragment(locatorFragment)

        val navBar = findViewById<BottomNavigationView>(R.id.bottom_app_bar)

        // Any item id not listed falls to the home posts fragment, and the true returned by
        // setFragment marks the tapped item as selected.
        navBar.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.actionAdd -> setFragment(createMenuFragment)
                R.id.actionMessage -> setFragment(messageFragment)
                R.id.actionLocator -> setFragment(locatorFragment)
                R.id.actionAccount -> setFragment(accountFragment)
                else -> {
                    setFragment(homePostsFragment)
                }
            }
        }
    }

    private fun setFragment(fragment: Fragment): Boolean {
        // Replace removes whatever fragment sits in fragment_view before adding the new one, and
        // commit schedules the change instead of running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_view, fragment)
            .commit()
        return true
    }

    override fun provideViewModel(): MainViewModel {
        // The cast requires the application to be an App, otherwise it throws.
        return ViewModelProvider(this, CommonFactory(application as App)).get(MainViewModel::class.java)
    }

    private fun getFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // Without a token nothing is sent and no error is shown.
                return@addOnCompleteListener
            }
            val fcmtoken = task.result
            UiUtils.repeatOnCreated(this) {
                // Every user-info emission sends a fresh request, so changed credentials are
                // registered again.
                viewModel.userInfo.collect {
                    try {
                        // If sendData returns null, the safe call skips the request silently.
                        RetrofitClient().buildService().sendData(Model(fcmtoken, it.token, it.userID))
                            ?.enqueue(object : Callback<RequestResponseModel?> {
                                override fun onResponse(
                                    call: Call<RequestResponseModel?>,
                                    response: Response<RequestResponseModel?>
                                ) {
                                    // The reply is ignored, whatever its status.
                                    return
                                }

                                override fun onFailure(
                                    call: Call<RequestResponseModel?>,
                                    t: Throwable
                                ) {
                                    // The toast shows only when the connection itself failed;
                                    // other failures stay silent.
                                    if (t.message.toString().startsWith("Failed to connect to")) Toast.makeText(
                                        this@MainActivity,
                                        "First Connect to Internet!!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                    } catch (e: Exception) {
                        // This catches exceptions thrown while building or enqueuing the call;
                        // network errors arrive in onFailure instead.
                        e.printStackTrace()
                    }

                }


            }


        }
    }


}
