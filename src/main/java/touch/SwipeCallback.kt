/*
 * Lets RecyclerView rows be swiped and paints the removal background behind a row while it moves.
 * ItemTouchHelper calls onChildDraw on each frame of the swipe and onSwiped once when the swipe
 * ends, and onSwiped hands the row's adapter position to the listener.
 */
package touch

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import swipe.SwipeToRemoveLayout

/**
 * Swipe-to-remove for a RecyclerView: rows may be swiped in [swipeDirs] (no drag), the
 * [background] is drawn behind the moving row, and a finished swipe is reported to [listener]
 * with the row's adapter position.
 */
class SwipeCallback(
    private val listener: SwipeListener,
    swipeDirs: Int,
    private val background: SwipeToRemoveLayout
) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    fun interface SwipeListener {
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    /**
     * No drag directions are set, so rows never change places.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // NO_POSITION when the row's item left the adapter during the swipe; such a swipe is not
        // reported.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemSwiped(viewHolder, direction, position)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Draws only during a swipe and only once the row has left its rest position.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) {
            val item = viewHolder.itemView
            val width = item.width
            val height = item.height
            // The background is measured and laid out to the row's size each frame, so rows of any
            // height get a background of the same size.
            background.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            background.layout(0, 0, width, height)
            c.save()
            // Moves the origin to the row's top-left; save and restore keep later drawing at the
            // old origin.
            c.translate(item.left.toFloat(), item.top.toFloat())
            background.draw(c)
            c.restore()
        }
        // super offsets the row by dX after the background is drawn, so the row slides over it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
