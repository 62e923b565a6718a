/*
 * Base activity that creates its view model on first access and, unless unauthenticated use is
 * enabled, opens the auth screen whenever the view model reports the user as not authed.
 */
package world.locator.runpost.common.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import world.locator.runpost.app.App
import world.locator.runpost.ui.auth.AuthActivity
import world.locator.runpost.ui.utils.UiUtils.repeatOnStarted

open class CommonActivity<VM : CommonViewModel>(
    private val enableUnauthenticated: Boolean = false
) : AppCompatActivity() {

    protected val viewModel : VM by lazy {
        provideViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each false value from isAuthed starts a new AuthActivity, and this activity is not
        // finished.
        repeatOnStarted {
            if (!enableUnauthenticated)
                viewModel.isAuthed.collect {
                    if (!it)
                        startActivity(Intent(this@CommonActivity, AuthActivity::class.java))
                }
        }
    }

    /**
     * Default view model; subclasses override to provide their own.
     */
    open fun provideViewModel(): VM {
        // Unless overridden, this builds a plain CommonViewModel scoped to this activity's store,
        // so the cast only holds when VM is CommonViewModel itself.
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(
            viewModelStore,
            CommonFactory(application as App)
        )[CommonViewModel::class.java] as VM
    }
}
