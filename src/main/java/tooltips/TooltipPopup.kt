/*
 * Shows a short text in a non-focusable PopupWindow anchored to a view and reports showing and
 * hiding to an optional listener. The init block builds the label and the window and ties
 * dismissal to a tap on the label, a touch outside and the owner's destruction. Each of these
 * passes through the window's dismiss listener. create resolves the text, setListener chains after
 * it, and show needs an anchor that is attached to a window.
 */
package tooltips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A one-time hint shown next to a view. A tap on the hint dismisses it; it is dismissed too when
 * the owner is destroyed. [gravity] with Gravity.TOP shows it above the anchor, else below.
 */
class TooltipPopup private constructor(
    context: Context,
    private val gravity: Int,
    owner: LifecycleOwner,
    text: CharSequence
) {

    interface Listener {
        /** The hint's on/off state changed (true = shown). */
        fun onToggle(enabled: Boolean)

        fun onDismiss()
    }

    private var listener: Listener? = null
    private val popup: PopupWindow

    init {
        val density = context.resources.displayMetrics.density
        // 12 dp in pixels, e.g. 24 px at density 2.0.
        val padding = (12 * density).toInt()
        val label = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x1E, 0x1E, 0x78))
            setPadding(padding, padding, padding, padding)
        }
        popup = PopupWindow(
            label,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With a background drawable set, a touch outside the hint dismisses it.
            isOutsideTouchable = true
            // Runs for every kind of dismissal, so the listener hears onToggle(false) before
            // onDismiss whatever closed the hint.
            setOnDismissListener {
                listener?.onToggle(false)
                listener?.onDismiss()
            }
        }
        label.setOnClickListener { dismiss() }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
    }

    fun setListener(listener: Listener?): TooltipPopup {
        this.listener = listener
        return this
    }

    fun show(anchor: View) {
        // A second show while visible is ignored; an anchor without a window token is not
        // attached, so nothing can be shown over it yet.
        if (popup.isShowing || anchor.windowToken == null) return
        if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            // UNSPECIFIED is 0, so as a whole spec it allows any size; this gives the hint's
            // height before it is first shown.
            popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The drop-down sits below the anchor; moving it up by both heights puts the hint just
            // above it, e.g. anchor 48 px and hint 40 px give -88.
            popup.showAsDropDown(anchor, 0, -(anchor.height + popup.contentView.measuredHeight))
        } else {
            popup.showAsDropDown(anchor)
        }
        listener?.onToggle(true)
    }

    /**
     * Only a showing window is dismissed, so a later call (a tap, then the owner's destruction)
     * does nothing more.
     */
    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context, gravity: Int, owner: LifecycleOwner, @StringRes text: Int): TooltipPopup =
            TooltipPopup(context, gravity, owner, context.getString(text))
    }
}
