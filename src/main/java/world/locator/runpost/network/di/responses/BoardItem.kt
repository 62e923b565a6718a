/*
 * One news board entry. Gson fills each field from its board_-prefixed JSON key, and every value
 * stays a string.
 */
package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

data class BoardItem(
    @SerializedName("board_id") val id: String,
    @SerializedName("board_zag") val title: String,
    @SerializedName("board_img") val imageUrl: String,
    @SerializedName("board_date") val date: String,
    @SerializedName("board_price") val price: String
)
