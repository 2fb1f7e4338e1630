package theme

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper

/**
 * A context that lays the given theme over the base context's theme. With [useCustomTheme] the
 * theme's values replace those the base theme already sets; without it they only fill in what
 * the base theme leaves unset.
 */
class ThemeContextWrapper(
    base: Context?,
    themeResId: Int,
    private val useCustomTheme: Boolean
) : ContextThemeWrapper(base, themeResId) {

    override fun onApplyThemeResource(theme: Resources.Theme, resid: Int, first: Boolean) {
        theme.applyStyle(resid, useCustomTheme)
    }
}
