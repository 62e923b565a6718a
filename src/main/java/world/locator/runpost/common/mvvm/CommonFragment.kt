/*
 * Base fragment whose view model is created on first access through the subclass's
 * provideViewModel.
 */
package world.locator.runpost.common.mvvm

import androidx.fragment.app.Fragment

abstract class CommonFragment<VM : CommonViewModel> : Fragment() {

    protected val viewModel : VM by lazy {
        provideViewModel()
    }

    abstract fun provideViewModel(): VM
}
