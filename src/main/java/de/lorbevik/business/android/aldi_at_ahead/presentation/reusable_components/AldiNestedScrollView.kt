package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The app's scroll container for long screens (more menu, product and recipe details).
 */
class AldiNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
