/*
 * Three content kinds whose toString gives the lowercase name, e.g. "store", the same under any
 * device locale.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import java.util.Locale

enum class ContentType {
    PRODUCT,
    RECIPE,
    STORE,
    ;

    override fun toString(): String = super.toString().lowercase(Locale.ROOT)
}
