package de.lorbevik.business.android.aldi_at_ahead.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper

/**
 * Null fallbacks for mappers.
 */
object NullUtils {

    @JvmStatic
    fun <T> coalesce(value: T?, fallback: T): T = value ?: fallback

    @JvmStatic
    fun <T> firstNonNull(value: T?, fallback: T): T = value ?: fallback

    /**
     * Maps the value with the mapper, or gives null for a null value.
     */
    @JvmStatic
    fun <S, R> mapOrNullFromMapper(mapper: Mapper<S, R>, value: S?): R? =
        value?.let { mapper.map(it) }
}
