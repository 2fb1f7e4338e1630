package ec

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * A one-line hint shown next to a view. It closes by itself after [TIMEOUT_MS], when tapped (which
 * also counts as the hint's action) or when its screen is destroyed.
 */
class TooltipPopup private constructor(
    context: Context,
    private val gravity: Int,
    owner: Fragment,
    content: String
) {

    interface Listener {
        /** byTimeOut is true when the hint closed by itself. */
        fun onDismissed(byTimeOut: Boolean)

        /** The hint was tapped. */
        fun onAction()
    }

    private var listener: Listener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { dismiss(true) }
    private val window: PopupWindow

    init {
        val text = TextView(context)
        text.text = content
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setOnClickListener {
            listener?.onAction()
            dismiss(false)
        }
        window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = true
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss(false)
            }
        })
    }

    fun setListener(listener: Listener): TooltipPopup {
        this.listener = listener
        return this
    }

    fun show(anchor: View) {
        if (window.isShowing) {
            return
        }
        window.showAsDropDown(anchor, 0, 0, gravity)
        handler.postDelayed(timeout, TIMEOUT_MS)
    }

    /**
     * Closes the hint if it is showing; the listener hears of it once.
     */
    fun dismiss(byTimeOut: Boolean) {
        handler.removeCallbacks(timeout)
        if (window.isShowing) {
            window.dismiss()
            listener?.onDismissed(byTimeOut)
        }
    }

    companion object {
        const val TIMEOUT_MS = 5000L

        @JvmStatic
        fun create(context: Context, gravity: Int, owner: Fragment, content: String): TooltipPopup =
            TooltipPopup(context, gravity, owner, content)
    }
}
