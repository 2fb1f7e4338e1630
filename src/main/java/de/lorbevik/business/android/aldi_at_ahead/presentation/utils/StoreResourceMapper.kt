package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.lorbevik.business.android.aldi_hu.R

/**
 * Logo, map pin and display name resources of a store by its type and subtype (or ISO code and
 * type). This flavour has one store brand, so every type maps to the same resources.
 */
object StoreResourceMapper {

    @JvmStatic
    @DrawableRes
    fun getLogoRes(type: String?, subtype: String?): Int = R.drawable.store_logo

    @JvmStatic
    @DrawableRes
    fun getFavIconRes(type: String?, subtype: String?): Int = R.drawable.store_logo_favourite

    @JvmStatic
    @DrawableRes
    fun getPinRes(type: String?, subtype: String?): Int = R.drawable.store_pin

    @JvmStatic
    @DrawableRes
    fun getPinDetailRes(type: String?, subtype: String?): Int = R.drawable.store_pin_detail

    @JvmStatic
    @DrawableRes
    fun getFavPinDetailRes(type: String?, subtype: String?): Int = R.drawable.store_pin_detail_favourite

    @JvmStatic
    @StringRes
    fun getStoreDisplayNameRes(type: String?, subtype: String?): Int = R.string.storelocator_storename_label
}
