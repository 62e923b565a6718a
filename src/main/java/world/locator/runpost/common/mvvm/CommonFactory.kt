/*
 * Builds view models by reflection, passing the App and the stored extra arguments to a
 * constructor of exactly that shape.
 */
package world.locator.runpost.common.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import world.locator.runpost.app.App

/**
 * Non-DI Factory
 */
class CommonFactory(
    private val app: App,
    vararg args: Any,
) : ViewModelProvider.Factory {

    private val varargs = args

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The model class needs a public constructor taking App and Array<Any>, which is the JVM
        // form of a vararg Any parameter; otherwise getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(App::class.java, Array<Any>::class.java)
            .newInstance(app, varargs) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return modelClass.getConstructor(App::class.java, Array<Any>::class.java)
            .newInstance(app, varargs) as T
    }
}
