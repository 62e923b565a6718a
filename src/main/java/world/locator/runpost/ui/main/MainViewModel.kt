/*
 * Passes the app and injected parameters to CommonViewModel, adding nothing of its own.
 */
package world.locator.runpost.ui.main

import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonViewModel

class MainViewModel(app: App, vararg injectedParams: Any) : CommonViewModel(app, injectedParams) {
}
