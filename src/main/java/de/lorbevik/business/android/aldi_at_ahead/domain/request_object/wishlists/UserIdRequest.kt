package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/** Body that names only the user. */
data class UserIdRequest(@SerializedName("userId") val userId: String)
