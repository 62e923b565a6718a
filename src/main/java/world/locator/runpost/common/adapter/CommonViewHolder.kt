/*
 * Base RecyclerView holder built on a view binding: subclasses implement bindItem, and callers
 * choose a bind variant, one of which also attaches a click listener to the root view.
 */
package world.locator.runpost.common.adapter

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonViewHolder<M, B : ViewBinding>(
    protected val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bindItem(model: M)

    /**
     * A null model hides the root as INVISIBLE rather than GONE, so the row keeps its space
     * instead of collapsing.
     */
    open fun bindNullable(model: M?, onClick: (model: M) -> Unit) {
        if (model != null) {
            binding.root.visibility = View.VISIBLE
            bind(model, onClick)
        } else
            binding.root.visibility = View.INVISIBLE
    }

    open fun bind(model: M, onClick: (model: M) -> Unit) {
        binding.root.setOnClickListener { onClick(model) }

        bindItem(model)
    }

    open fun bind(model: M) {
        bindItem(model)
    }

    fun getString(id: Int): String = binding.root.resources.getString(id)

    fun getResources(): Resources = binding.root.resources

}
