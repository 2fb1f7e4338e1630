/*
 * Fills in the customer number on a merge request and hands the request to the wishlist
 * repository's addItems, returning its Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import io.reactivex.Completable
import javax.inject.Inject
import repository.WishlistRepository
import auth.model.AuthTokens
import app.contract.ProductStore
import app.usecase3.CompletableWithParamUseCase

class MergeMyListUseCase @Inject constructor(
    private val repository: WishlistRepository, private val authDataSource: ProductStore,
) : CompletableWithParamUseCase<MergeMyListRequest> {

    /**
     * The request object passed in is mutated in place before the repository call, so the caller
     * sees the resolved customer number afterwards.
     */
    override fun executeWith(mergeMyListRequestModel: MergeMyListRequest): Completable {
        val authModel: AuthTokens? = authDataSource.getSession()
        var sLDCustomerNumber = ""
        if (authModel != null) {
            // With no session, or a null result, the fallback stays the empty string.
            sLDCustomerNumber = CommonUtils.firstNonNull(authModel.getUserId(), "") ?: ""
        }
        // A non-empty number already on the request wins; null or "" is replaced, e.g. "" with
        // session user "42" becomes "42".
        mergeMyListRequestModel.customerNumber =
            if (mergeMyListRequestModel.customerNumber?.isNotEmpty() == true) mergeMyListRequestModel.customerNumber
            else sLDCustomerNumber

        return repository.addItems(mergeMyListRequestModel)
    }
}
