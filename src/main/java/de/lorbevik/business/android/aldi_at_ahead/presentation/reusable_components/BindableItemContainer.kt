/*
 * Fills a LinearLayout with one data-bound child per list item and replaces whatever was shown
 * before. Each call inflates the given layout through an AppTheme-wrapped inflater, binds the item
 * to the given variable id and appends the root in list order. The two-variable variant also binds
 * one shared value to every child.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class BindableItemContainer : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun <T> addItems(
        variableId: Int,
        items: List<T>,
        @LayoutRes layoutId: Int
    ) {
        // Clearing first makes every call a full replace, so an empty list leaves the container
        // empty.
        removeAllViews()
        items.forEach {
            // attachToRoot is false, so the root comes back detached and the addView below adds it
            // exactly once; the cloned inflater gives children AppTheme whatever context the
            // container has.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context).cloneInContext(
                    ContextThemeWrapper(context, de.lorbevik.business.android.aldi_hu.R.style.AppTheme)
                ),
                layoutId,
                this,
                false
            )
            // setVariable's Boolean result is ignored, so an id that the layout does not declare
            // binds nothing and raises no error.
            binding.setVariable(variableId, it)
            this.addView(binding.root)
        }
    }

    /**
     * Shows one badge per item: the same as addItems, with the badge layout's variable id first.
     */
    fun <T> setBadges(
        variableId: Int,
        items: List<T>,
        @LayoutRes layoutId: Int
    ) = addItems(variableId, items, layoutId)

    fun <T, V> addItemsWithVariable(
        variableId: Int,
        items: List<T>,
        vId: Int,
        V: V,
        @LayoutRes layoutId: Int
    ) {
        removeAllViews()
        items.forEach {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context).cloneInContext(
                    ContextThemeWrapper(context, de.lorbevik.business.android.aldi_hu.R.style.AppTheme)
                ),
                layoutId,
                this,
                false
            )
            binding.setVariable(variableId, it)
            // The same V object is bound to every child, next to that child's own item.
            binding.setVariable(vId, V)
            this.addView(binding.root)
        }
    }
}
