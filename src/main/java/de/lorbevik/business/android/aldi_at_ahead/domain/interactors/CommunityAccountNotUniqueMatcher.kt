/*
 * Accepts an API error whose type equals CommunityAccountNotUnique in any letter case; a null type
 * never matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import api.ApiException
import com.annimon.stream.function.Predicate

internal class CommunityAccountNotUniqueMatcher : Predicate<ApiException.ApiError> {
    override fun test(t: ApiException.ApiError): Boolean {
        return "CommunityAccountNotUnique".equals(t.type, ignoreCase = true)
    }
}
