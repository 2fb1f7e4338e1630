package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import storage.UserWishlistEntity

internal class ProductEntryAction(private val repository: MyListRepositoryImpl, private val request: MergeMyListRequest) : (UserWishlistEntity) -> CompletableSource {
    override fun invoke(userWishlistEntity: UserWishlistEntity): CompletableSource {
        // Only PRODUCT wishlists, matched ignoring case, get a PRODUCT entry added for
        // request.customerNumber; any other type completes at once without a call.
        return if ("PRODUCT".equals(userWishlistEntity.type, ignoreCase = true)) {
            repository.addWishlistEntryOfType("PRODUCT", userWishlistEntity.id
                    ?: "", UserIdRequest(request.customerNumber ?: ""))
        } else Completable.complete()
    }
}
