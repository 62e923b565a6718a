/*
 * Turns the news-board category flow into shared UI state, alongside separate flows for loading
 * and error. Starting a collection clears the error and sets loading on. Each list that arrives
 * turns loading off. An upstream failure turns loading off and posts a generic message.
 */
package world.locator.runpost.ui.home_posts

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import world.locator.runpost.R
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonViewModel
import world.locator.runpost.domain.entities.NewsBoardCategoryEntity

class HomePostViewModel(app: App, vararg args: Any) : CommonViewModel(app, args) {

    /**
     * An empty string means no error is shown.
     */
    val errorMessage: MutableStateFlow<String> = MutableStateFlow("")
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val newsBoardCategories: SharedFlow<List<NewsBoardCategoryEntity>> =
        appComponent.newsBoardProvider.getNewsBoard()
            .distinctUntilChanged()
            .onStart {
                errorMessage.emit("")
                loading.emit(true)
            }
            .catch {
                it.printStackTrace()
                loading.emit(false)
                errorMessage.emit(getString(R.string.something_went_wrong))
            }
            .onEach {
                loading.emit(false)
            }
            .shareWhileSubscribed()
}
