/*
 * One named news board group with its items, as parsed by Gson.
 */
package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

data class BoardCategory(
    @SerializedName("name") val name: String,
    @SerializedName("items") val items: List<BoardItem>
)
