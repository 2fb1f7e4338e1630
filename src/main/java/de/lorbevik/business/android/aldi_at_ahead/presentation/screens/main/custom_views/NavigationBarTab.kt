/*
 * A single tab view that inflates its own themed layout and shows a page model through data
 * binding. It also displays a counter badge that appears with a bounce animation when the count is
 * positive and hides otherwise.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBarTabBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R
import navigation.NavigationPageModel

class NavigationBarTab : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val appTheme = ContextThemeWrapper(getContext(), R.style.AppTheme)
        val binding: NavigationBarTabBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()).cloneInContext(appTheme),
            R.layout.view_navigation_bar_tab,
            this,
            true
        )

        // binding has no initializer, so it is assigned here; the two-argument constructor reaches
        // this by delegating.
        this.binding = binding
    }

    private val binding: NavigationBarTabBinding

    private fun showCounter() {
        ViewAnimations.scaleInBounce(binding.basketCounter)
        binding.basketCounter.show()
    }

    private fun hideCounter() {
        binding.basketCounter.hide()
    }

    /**
     * For example, 3 sets the text to "3" and replays the bounce on every such call; 0 or a
     * negative count hides the badge and leaves its old text.
     */
    fun setCounter(count: Int) {
        if (count > 0) {
            binding.basketCounter.text = count.toString()
            showCounter()
        } else {
            hideCounter()
        }
    }

    fun setModel(model: NavigationPageModel) {
        binding.model = model
    }
}
