/*
 * Lays RecyclerView items out in one horizontal row, not reversed.
 */
package world.locator.runpost.ui.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
