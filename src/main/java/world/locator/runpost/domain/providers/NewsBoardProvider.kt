/*
 * Fetches the news board from the API and turns each response category and its items into domain
 * entities. The network call and the mapping both run on the IO dispatcher.
 */
package world.locator.runpost.domain.providers

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import world.locator.runpost.app.di.AppScope
import world.locator.runpost.domain.entities.NewsBoardCategoryEntity
import world.locator.runpost.domain.entities.NewsBoardItemEntity
import world.locator.runpost.network.providers.ApiProvider

@AppScope
class NewsBoardProvider @Inject constructor(private val apiProvider: ApiProvider) {

    /**
     * The flow is cold, so nothing is requested until it is collected, and each collection makes a
     * fresh API call. If the call throws, the exception reaches the collector.
     */
    fun getNewsBoard(): Flow<List<NewsBoardCategoryEntity>> =
        flow { emit(apiProvider.getNewsBoard()) }
            .map { response ->
                response.categories.map { category ->
                    NewsBoardCategoryEntity(
                        category.name,
                        category.items.map {
                            NewsBoardItemEntity(
                                it.id,
                                it.title,
                                "https://app-host.example"+it.imageUrl,
                                it.price.toInt()
                            )
                        }
                    )
                }
            }
            .flowOn(Dispatchers.IO)

}
