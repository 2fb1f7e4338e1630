package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Content descriptions for screen readers.
 */
object AccessibilityUtils {

    @JvmStatic
    fun setDescription(view: View, description: String?) {
        view.contentDescription = description
    }

    @JvmStatic
    fun setContentDescription(view: View, @StringRes descriptionRes: Int) {
        view.contentDescription = view.context.getString(descriptionRes)
    }

    /**
     * Gives every row of [list] the click action label [actionLabel], so a screen reader announces
     * what a tap on a row does. Rows keep their own click behaviour.
     */
    @JvmStatic
    fun setRowActionDelegate(list: RecyclerView, actionLabel: String) {
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                ViewCompat.replaceAccessibilityAction(
                    view,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    actionLabel,
                    null
                )
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /** True while a spoken-feedback service (touch exploration) is on; false without a context. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    /** Moves the screen reader's focus to the view once it is laid out. */
    @JvmStatic
    fun requestAccessibilityFocus(view: View) {
        view.post {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /** Announces the view's click action as "double tap to [description]" instead of "activate". */
    @JvmStatic
    fun setActionDescription(view: View, description: String) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, description)
                )
            }
        }
    }

    /**
     * The list itself is not announced as one element, so the screen reader walks its rows one by
     * one.
     */
    @JvmStatic
    fun setupListAccessibility(list: RecyclerView) {
        list.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        list.isFocusable = false
    }
}
