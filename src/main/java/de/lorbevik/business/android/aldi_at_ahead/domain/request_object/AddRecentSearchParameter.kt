/*
 * Pairs an integer type with a search request item, which Gson writes under the keys "type" and
 * "model".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import search.SearchRequestItem
import com.google.gson.annotations.SerializedName

data class AddRecentSearchParameter(@SerializedName("type")val type:Int,
                                    @SerializedName("model")val model: SearchRequestItem)
