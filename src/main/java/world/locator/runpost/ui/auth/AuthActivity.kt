package world.locator.runpost.ui.auth

import android.os.Bundle
import world.locator.runpost.R
import world.locator.runpost.common.mvvm.CommonActivity

/**
 * Hosts the nav_auth graph (login first, then registration); open while signed out.
 */
class AuthActivity : CommonActivity<AuthViewModel>(true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
    }
}
