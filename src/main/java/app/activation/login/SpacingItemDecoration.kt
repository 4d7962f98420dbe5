/*
 * Gives every RecyclerView item, the last one included, a gap of spacing pixels on its right side.
 */
package app.activation.login

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Add spacing to the right of the item
        outRect.right = spacing
    }
}
