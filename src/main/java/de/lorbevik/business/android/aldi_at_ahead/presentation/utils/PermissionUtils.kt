package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.AnimRes
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/**
 * Android version checks, runtime-permission checks and the activity transition override.
 */
object PermissionUtils {

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    fun isAndroid9OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun isAndroid10OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    fun isAndroid11OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    fun isAndroid13OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Sets the animations of the activity's open or close transition (overrideType is
     * Activity.OVERRIDE_TRANSITION_OPEN or OVERRIDE_TRANSITION_CLOSE).
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun overrideActivityTransition(
        activity: Activity,
        overrideType: Int,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        activity.overrideActivityTransition(overrideType, enterAnim, exitAnim)
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Storage and camera, as asked for below Android 13.
     */
    @JvmStatic
    fun hasStorageAndCameraPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
            isGranted(context, Manifest.permission.CAMERA)

    /**
     * Media images and camera, as asked for from Android 13 on.
     */
    @JvmStatic
    fun hasMediaAndCameraPermission(context: Context): Boolean =
        isAndroid13OrLater() &&
            isGranted(context, Manifest.permission.READ_MEDIA_IMAGES) &&
            isGranted(context, Manifest.permission.CAMERA)

    /**
     * True from Android 13 on while the notification permission has not been granted.
     */
    @JvmStatic
    fun needsNotificationPermission(context: Context): Boolean =
        isAndroid13OrLater() && !isGranted(context, Manifest.permission.POST_NOTIFICATIONS)

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
