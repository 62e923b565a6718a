/*
 * Models a priced news-board item and supplies a DiffUtil callback that matches items by id, then
 * compares their full contents.
 */
package world.locator.runpost.domain.entities

import androidx.recyclerview.widget.DiffUtil

data class NewsBoardItemEntity(
    val id: String,
    val title: String,
    val imageUrl: String,
    val price: Int
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewsBoardItemEntity>() {
            override fun areItemsTheSame(
                oldItem: NewsBoardItemEntity,
                newItem: NewsBoardItemEntity
            ): Boolean = oldItem.id == newItem.id

            // Runs only for items already matched by id; equality of all four fields, including
            // price, decides whether the entry is reported as changed.
            override fun areContentsTheSame(
                oldItem: NewsBoardItemEntity,
                newItem: NewsBoardItemEntity
            ): Boolean = oldItem == newItem
        }
    }
}
