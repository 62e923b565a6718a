/*
 * Top-level news board reply. Its boarddata array becomes the category list.
 */
package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

data class NewsboardResponse(@SerializedName("boarddata") val categories: List<BoardCategory> )
