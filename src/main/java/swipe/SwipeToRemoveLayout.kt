package swipe

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The view drawn behind a list row while it is swiped away: a red strip with the remove label at
 * its end. [touch.SwipeCallback] lays it out to the row's bounds and draws it.
 */
class SwipeToRemoveLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val removeLabel: TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    init {
        setBackgroundColor(REMOVE_BACKGROUND)
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        addView(removeLabel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Sets the label shown on the revealed strip. */
    fun setRemoveButtonText(text: CharSequence?) {
        removeLabel.text = text
    }

    companion object {
        private val REMOVE_BACKGROUND = Color.rgb(0xD3, 0x2F, 0x2F)
    }
}
