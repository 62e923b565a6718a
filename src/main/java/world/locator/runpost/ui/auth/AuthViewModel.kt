/*
 * Adds nothing to CommonViewModel and passes app and args straight to it.
 */
package world.locator.runpost.ui.auth

import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonViewModel

class AuthViewModel(app: App, vararg args: Any) : CommonViewModel(app, args)
