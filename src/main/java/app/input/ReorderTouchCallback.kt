/*
 * Lets the user reorder a BaseDraggableAdapter's items by dragging them up or down, and keeps the
 * dragged view inside the RecyclerView while it is drawn. onMove rearranges the adapter's
 * displayItems at each step and reports it through onItemMoved. onSwiped removes an item from the
 * same list.
 */
package app.input

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import com.cyrafen.krona.ui.common.BaseDraggableAdapter

class ReorderTouchCallback<T, VB: ViewBinding>(
    private val adapter: BaseDraggableAdapter<T, VB>
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    /**
     * Delegates to the base clearView.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        super.clearView(recyclerView, viewHolder)

    /**
     * Shifts offset so the span start..end stays within 0..size. For example, size 1000, start 10,
     * end 200 and offset -30 give distStart 20, and the result -10 stops the left edge at 0.
     */
    private fun clampDragOffset(
        size: Int, start: Int, end: Int, offset: Float
    ): Float {
        val distStart = 0 - (start + offset)
        val distEnd = end + offset - size
        return if (distStart > 0) offset + distStart
        else if (distEnd > 0) offset - distEnd
        else offset
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Vertically the span is widened by 60 above and 52 below, so the item's top stops 60 px
        // below the list's top and its bottom stops 52 px above the list's bottom.
        super.onChildDraw(
            c, recyclerView, viewHolder,
            clampDragOffset(
                recyclerView.width,
                viewHolder.itemView.left, viewHolder.itemView.right, dX
            ),
            clampDragOffset(
                recyclerView.height,
                viewHolder.itemView.top - 60, viewHolder.itemView.bottom + 52, dY
            ),
            actionState, isCurrentlyActive
        )
    }

    // обрабатываем перетаскивание элемента
    override fun onMove(
        recyclerView: RecyclerView, source: RecyclerView.ViewHolder,
        endViewHolder: RecyclerView.ViewHolder
    ): Boolean {
        val from = source.bindingAdapterPosition
        val to = endViewHolder.bindingAdapterPosition
        // The list is reordered before onItemMoved so the adapter already holds the new order;
        // returning true accepts the move.
        val dragTitle = adapter.displayItems.removeAt(from)
        adapter.displayItems.add(to, dragTitle)
        adapter.onItemMoved(from, to)
        return true
    }

    // удаляем элемент при смахивании
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Removes the swiped item and reports a one-item removal at its position.
        adapter.displayItems.removeAt(position)
        adapter.notifyItemRangeRemoved(position, 1)
    }
}
