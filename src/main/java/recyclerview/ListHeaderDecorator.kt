/*
 * Reserves space above the row at adapter position 0 and draws the header text in that space. An
 * empty text removes both the space and the drawing, and setHeaderText forces the list to measure
 * its offsets again.
 */
package recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-line header text above the first row of a list, leaving room for it.
 */
class ListHeaderDecorator(
    context: Context?,
    private val recyclerView: RecyclerView
) : RecyclerView.ItemDecoration() {

    /**
     * With no context the density falls back to 1, so the sizes below become raw pixels.
     */
    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val padding = 16 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 14 * density
    }
    /**
     * For example, at density 2 the padding is 32 pixels; a font spacing of 33.5 would then give
     * 33.5 + 64 = 97.5, truncated to 97.
     */
    private val headerHeight = (paint.fontSpacing + 2 * padding).toInt()
    private var headerText: String = ""

    fun setHeaderText(text: String?) {
        headerText = text ?: ""
        recyclerView.invalidateItemDecorations()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only position 0 gets the offset, and only while there is text.
        if (headerText.isNotEmpty() && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (headerText.isEmpty()) return
        // The loop scans only the attached children, so nothing is drawn once position 0 has
        // scrolled out of view.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                // The descent is subtracted so that the text's lowest glyphs end one padding above
                // the row.
                val baseline = child.top - padding - paint.descent()
                c.drawText(headerText, parent.paddingLeft + padding, baseline, paint)
            }
        }
    }
}
