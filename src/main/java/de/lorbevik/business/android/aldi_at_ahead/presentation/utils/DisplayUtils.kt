/*
 * Maps MIME type strings to StoreInfo constants, and converts dp to pixels using a density cached
 * in this object. updateDisplayMetrics must run with a Context before dpToPx gives useful results.
 * Until then density is 0, and dpToPx returns 0 for any dp.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import media.StoreInfo

object DisplayUtils {
    /**
     * Window size in pixels, written by updateDisplayMetrics.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private var density = 0f

    @JvmStatic
    fun detectMimeType(mimeType: String): StoreInfo {
        if (mimeType.isNotEmpty()) {
            if (mimeType.equals(StoreInfo.APPLICATION_PDF.mimeType, ignoreCase = true)) {
                return StoreInfo.APPLICATION_PDF
            } else if (mimeType.equals(StoreInfo.IMAGE_JPEG.mimeType, ignoreCase = true)) {
                return StoreInfo.IMAGE_JPEG
            } else if (mimeType.equals(StoreInfo.IMAGE_PNG.mimeType, ignoreCase = true)) {
                return StoreInfo.IMAGE_PNG
            } else if (mimeType.equals(StoreInfo.IMAGE_TIFF.mimeType, ignoreCase = true)) {
                return StoreInfo.IMAGE_TIFF
            } else if (mimeType.equals(StoreInfo.DAM_MIMETYPE.mimeType, ignoreCase = true)) {
                return StoreInfo.DAM_MIMETYPE
            } else if (mimeType.equals(StoreInfo.VIDEO_MP4.mimeType, ignoreCase = true)) {
                return StoreInfo.VIDEO_MP4
            }
        }
        return StoreInfo.UNKNOWN
    }

    @JvmStatic
    fun updateDisplayMetrics(context: Context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Android 11 and later read the bounds from currentWindowMetrics; older versions use the
        // defaultDisplay size.
        if (PermissionUtils.isAndroid11OrLater()) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            screenWidth = bounds.width()
            screenHeight = bounds.height()
        } else {
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            screenWidth = size.x
            screenHeight = size.y
        }
        density = context.resources.displayMetrics.density
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel. 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
        // truncates to 26.
        return (dp * density + 0.5f).toInt()
    }
}
