/*
 * Builds its label and divider in code and stacks them vertically, so the row needs no layout
 * file.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row in a details page that opens a sub-page (reviews, video, details ...): its label and a
 * divider line under it.
 */
class DetailsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context)
    private val divider = View(context)

    init {
        orientation = VERTICAL
        // The row itself, not the label, takes clicks and focus.
        isClickable = true
        isFocusable = true
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        divider.setBackgroundColor(0x1F000000)
        // Height 1 is in pixels, not dp, so the line stays one pixel thin on every screen density.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun setText(text: CharSequence?) {
        label.text = text
        // The description follows the label, so accessibility reads the label for the whole
        // clickable row.
        contentDescription = text
    }

    fun getText(): CharSequence = label.text

    fun setDividerVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider also gives up its pixel of height.
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
