/*
 * Gives each RecyclerView item except the last a 12 dp right offset, leaving no trailing gap; with
 * no layout manager, no item is offset.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class SpacingItemDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager?.let { layoutManager ->
            if (layoutManager.getPosition(view) != layoutManager.itemCount - 1) {
                outRect.right = 12.dpToPx()
            }
        }
    }
}
