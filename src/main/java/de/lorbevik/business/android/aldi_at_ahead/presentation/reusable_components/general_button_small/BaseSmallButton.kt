/*
 * Base for compact buttons: it inflates a shared layout of background, label and optional icon
 * into itself, and each subclass supplies the drawable and text colour for the enabled and
 * disabled looks. During construction the XML attributes set the label, icon, minimum width and
 * enabled flag. Setting isEnabled goes through setEnabled, which swaps the background, text
 * colours and icon state. Because init ends by setting isEnabled, the subclass getters run before
 * the subclass has finished constructing, so they should only return constant resource ids.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_hu.R

import app.databinding.SmallButtonBinding

abstract class BaseSmallButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {

    /**
     * Assigned once in init; subclasses read it after construction.
     */
    protected var binding: SmallButtonBinding

    @DrawableRes
    abstract fun getEnabledDrawableRes(): Int

    @ColorRes
    abstract fun getEnabledTextColorStates(): Int

    @DrawableRes
    abstract fun getDisabledDrawableRes(): Int

    @ColorRes
    abstract fun getDisabledTextColorStates(): Int

    init {

        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)

        val themedInflater = LayoutInflater.from(context)
            .cloneInContext(themedContext)

        binding = DataBindingUtil.inflate(
            themedInflater,
            R.layout.button_general_small,
            this,
            true)

        applyAttributes(set)
    }

    private fun applyAttributes(set: AttributeSet?) {

        // Reading through the theme resolves style and theme values as well as direct XML
        // attributes. The numeric indices below are positions within AttributeIdTable.attrSet72.
        val styledAttributes =
            context.theme.obtainStyledAttributes(set, AttributeIdTable.attrSet72, 0, 0)

        try {

            // A missing text attribute leaves the label as the layout inflated it.
            val text = styledAttributes.getString(3)

            if (text != null) {
                binding.label.text = text
            }

            val iconRes = styledAttributes.getResourceId(1, 0)
            val buttonMinWidth = styledAttributes.getDimensionPixelSize(2, 0)

            // Enabled defaults to true when the attribute is absent.
            val buttonEnabled = styledAttributes.getBoolean(0, true)

            // Zero, the default, means no width was given, so the layout's minimum width stays.
            if (buttonMinWidth != 0) {
                binding.button.minWidth = buttonMinWidth
            }

            // Zero means no icon; the image then keeps the visibility the layout gave it.
            if (iconRes != 0) {
                binding.image.visibility = View.VISIBLE
                binding.image.setImageResource(iconRes)
            }


            // Assigning isEnabled calls the setEnabled override below even when the value is
            // unchanged, so the enabled or disabled resources are applied once at construction.
            this.isEnabled = buttonEnabled

        } finally {
            // A TypedArray must be recycled after use; finally does so even if a read throws.
            styledAttributes.recycle()
        }

    }

    override fun setEnabled(enabled: Boolean) {

        // super runs first so isEnabled already reports the new value before the visuals change.
        super.setEnabled(enabled)

        val backgroundResource: Int
        val textColorResource: Int

        if (enabled) {
            backgroundResource = getEnabledDrawableRes()
            textColorResource = getEnabledTextColorStates()
        } else {
            backgroundResource = getDisabledDrawableRes()
            textColorResource = getDisabledTextColorStates()
        }

        binding.button.background = ContextCompat.getDrawable(context, backgroundResource)
        binding.label.setTextColor(ContextCompat.getColorStateList(context, textColorResource))
        binding.image.setEnabledState(enabled)
    }

    open fun setText(string: String?) {
        binding.label.text = string
    }

    open fun setIcon(@DrawableRes iconRes: Int) {
        binding.image.setImageResource(iconRes)
        // Passing 0 hides the image; any other id shows it.
        binding.image.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
    }

    open fun setTextVisible(visible: Boolean) {
        binding.label.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
