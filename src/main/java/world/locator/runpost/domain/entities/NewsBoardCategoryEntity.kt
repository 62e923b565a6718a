/*
 * A news-board category pairs a name with its item list, and its DiffUtil callback treats two
 * categories as the same entry only when the name and the whole item list are equal.
 */
package world.locator.runpost.domain.entities

import androidx.recyclerview.widget.DiffUtil

data class NewsBoardCategoryEntity(
    val name: String,
    val items: List<NewsBoardItemEntity>
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<NewsBoardCategoryEntity>() {
            override fun areItemsTheSame(
                oldItem: NewsBoardCategoryEntity,
                newItem: NewsBoardCategoryEntity
            ): Boolean {
                // Identity uses full data-class equality, so any change to the item list makes
                // DiffUtil report a removal plus an insertion rather than an update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: NewsBoardCategoryEntity,
                newItem: NewsBoardCategoryEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
