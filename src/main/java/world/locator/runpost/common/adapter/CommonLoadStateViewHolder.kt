/*
 * Specializes the generic view holder for paging rows that display a LoadState.
 */
package world.locator.runpost.common.adapter

import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding

abstract class CommonLoadStateViewHolder<B : ViewBinding>(
    binding: B
) : CommonViewHolder<LoadState, B>(binding)
