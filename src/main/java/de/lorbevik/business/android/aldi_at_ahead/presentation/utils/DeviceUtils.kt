package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

/**
 * Android version checks as the rating form asks them.
 */
object DeviceUtils {

    @JvmStatic
    fun isApi33OrAbove(): Boolean = PermissionUtils.isAndroid13OrLater()

    /**
     * The default theme is used from Android 11 on; older versions take AppTheme2, as the other
     * screens that override their theme do.
     */
    @JvmStatic
    fun supportsDefaultTheme(): Boolean = PermissionUtils.isAndroid11OrLater()
}
