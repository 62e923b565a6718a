/*
 * Shows board categories as vertical rows, each with its name and a horizontal list of that
 * category's items. The outer ListAdapter diffs categories with NewsBoardCategoryEntity.DIFF_UTIL.
 * Each CategoryViewHolder owns an ItemAdapter that diffs the items with
 * NewsBoardItemEntity.DIFF_CALLBACK. When a row is bound, its name is set and the row's item list
 * goes to its inner adapter. ItemViewHolder then loads each image with Glide and fills in the
 * title and a price formatted through the ruble_price string.
 */
package world.locator.runpost.ui.home_posts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import world.locator.runpost.R
import world.locator.runpost.common.adapter.CommonViewHolder
import world.locator.runpost.databinding.NestedRecyclerViewItemBinding
import world.locator.runpost.databinding.PostItemBinding
import world.locator.runpost.domain.entities.NewsBoardCategoryEntity
import world.locator.runpost.domain.entities.NewsBoardItemEntity
import world.locator.runpost.ui.utils.HorizontalLayoutManager

/**
 * One row per board category: its name above a horizontal list of its items.
 */
class NewsBoardCategoryAdapter :
    ListAdapter<NewsBoardCategoryEntity, NewsBoardCategoryAdapter.CategoryViewHolder>(NewsBoardCategoryEntity.DIFF_UTIL) {

    /**
     * submitList diffs the new list against the current one and updates only the rows that
     * changed, rather than rebinding them all.
     */
    fun setItems(items: List<NewsBoardCategoryEntity>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        NestedRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Passes the category at this position to the holder's bind.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(getItem(position))

    class CategoryViewHolder(binding: NestedRecyclerViewItemBinding) :
        CommonViewHolder<NewsBoardCategoryEntity, NestedRecyclerViewItemBinding>(binding) {

        // Created once per holder and kept when the holder is recycled, so rebinding to another
        // category only replaces the items in this adapter.
        private val itemAdapter = ItemAdapter()

        init {
            // Runs once per holder, so the layout manager and adapter are not reattached on every
            // bind.
            binding.recyclerView.layoutManager = HorizontalLayoutManager(binding.root.context)
            binding.recyclerView.adapter = itemAdapter
        }

        override fun bindItem(model: NewsBoardCategoryEntity) {
            binding.categoryName.text = model.name
            // Replaces the inner list with this category's items. Because a recycled holder keeps
            // its adapter, ItemAdapter's diff decides which item views change.
            itemAdapter.submitList(model.items)
        }
    }

    class ItemAdapter : ListAdapter<NewsBoardItemEntity, ItemViewHolder>(NewsBoardItemEntity.DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
            PostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))
    }

    class ItemViewHolder(binding: PostItemBinding) : CommonViewHolder<NewsBoardItemEntity, PostItemBinding>(binding) {

        override fun bindItem(model: NewsBoardItemEntity) {
            // Glide.with(view) ties the request to that view. into() on a recycled ImageView
            // replaces its earlier request, so a stale image does not land on a reused tile.
            Glide.with(binding.imageView).load(model.imageUrl).into(binding.imageView)
            binding.titleView.text = model.title
            // model.price is the format argument of the ruble_price string, so the resource string
            // decides how the price reads.
            binding.priceView.text = getResources().getString(R.string.ruble_price, model.price)
        }
    }
}
