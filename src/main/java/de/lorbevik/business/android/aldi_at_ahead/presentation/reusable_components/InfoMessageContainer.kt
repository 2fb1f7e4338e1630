package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A stack of short messages at the top of a screen (info, warnings, errors), each kept under an
 * id: showing a message with an id that is already shown replaces it. A message shown with a
 * duration above 0 goes away by itself after that many milliseconds. The container is visible
 * while it holds a visible message.
 */
class InfoMessageContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class MessageType(val backgroundColor: Int) {
        INFO(Color.rgb(0xD9, 0xEC, 0xF7)),
        FAVINFO(Color.rgb(0xD9, 0xEC, 0xF7)),
        RECIPEINFO(Color.rgb(0xD9, 0xEC, 0xF7)),
        WARNING(Color.rgb(0xFF, 0xF1, 0xCC)),
        ERROR(Color.rgb(0xF9, 0xD6, 0xD6))
    }

    private class Message(val type: MessageType, val view: TextView)

    private val messages = LinkedHashMap<String, Message>()
    private val handler = Handler(Looper.getMainLooper())

    init {
        orientation = VERTICAL
        updateVisibility()
    }

    fun showMessage(id: String, type: MessageType, title: String, description: String?, durationMs: Int) {
        removeMessage(id)
        val view = TextView(context)
        view.text = if (description.isNullOrEmpty()) title
        else if (title.isEmpty()) description else "$title\n$description"
        view.setBackgroundColor(type.backgroundColor)
        val padding = (12 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val message = Message(type, view)
        messages[id] = message
        if (durationMs > 0) {
            handler.postDelayed({
                if (messages[id] === message) {
                    removeMessage(id)
                    updateVisibility()
                }
            }, durationMs.toLong())
        }
        updateVisibility()
    }

    /** Same as [showMessage]. */
    fun show(id: String, type: MessageType, title: String, description: String?, durationMs: Int) {
        showMessage(id, type, title, description, durationMs)
    }

    /** Removes the message with this id if it is of this type. */
    fun dismiss(id: String, type: MessageType) {
        if (messages[id]?.type == type) {
            removeMessage(id)
            updateVisibility()
        }
    }

    /** Removes the message with this id; animate is accepted for callers that fade it out. */
    fun hideMessage(id: String, animate: Boolean) {
        removeMessage(id)
        updateVisibility()
    }

    /** Hides (true) or shows again (false) the message with this id, keeping it. */
    fun setHidden(id: String, hidden: Boolean) {
        messages[id]?.view?.visibility = if (hidden) View.GONE else View.VISIBLE
        updateVisibility()
    }

    /** Shows (true) or hides (false) the message with this id, keeping it. */
    fun toggleMessage(id: String, show: Boolean) {
        setHidden(id, !show)
    }

    fun dismissAll() {
        handler.removeCallbacksAndMessages(null)
        messages.clear()
        removeAllViews()
        updateVisibility()
    }

    fun clearAll() = dismissAll()

    fun clearMessages() = dismissAll()

    private fun removeMessage(id: String) {
        messages.remove(id)?.let { removeView(it.view) }
    }

    private fun updateVisibility() {
        visibility = if (messages.values.any { it.view.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
    }
}
