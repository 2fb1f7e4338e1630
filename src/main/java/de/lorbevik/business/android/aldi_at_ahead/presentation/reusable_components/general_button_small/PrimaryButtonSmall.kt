/*
 * Primary-styled small button that gives BaseSmallButton the primary background drawables and the
 * label colours it applies when switching between enabled and disabled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import de.lorbevik.business.android.aldi_hu.R

/**
 * attrs is non-null, so this button is built by XML inflation.
 */
class PrimaryButtonSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseSmallButton(context, attrs) {
    @DrawableRes
    override fun getDisabledDrawableRes() = R.drawable.general_button_primary_disabled
    @DrawableRes
    override fun getDisabledTextColorStates() = R.color.midLightGrey
    @DrawableRes
    override fun getEnabledDrawableRes() = R.drawable.general_button_primary_drawable
    @DrawableRes
    override fun getEnabledTextColorStates() = R.color.midBlue
}
