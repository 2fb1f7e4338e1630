/*
 * Forwards the seven fields of a BvAuthTokenRequest to the BV data source and returns its
 * FormSubmission Single unchanged.
 */
package reviews

import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.BvAuthTokenRequest
import io.reactivex.Single
import javax.inject.Inject

/** Exchanges a review user's auth token for the review service's user authentication. */
class SubmitBvAuthTokenUseCase @Inject constructor(private val dataSource: BVDataSource) :
    SingleWithParamUseCase<BvAuthTokenRequest, FormSubmission> {

    /**
     * Pure delegation with no caching or error mapping; the arguments are positional, so
     * reordering them would send values to the wrong parameters of the data source.
     */
    override fun executeWith(parameter: BvAuthTokenRequest): Single<FormSubmission> =
        dataSource.createUserAuthenticateString(
            parameter.apiVersion,
            parameter.passKey,
            parameter.authToken,
            parameter.appId,
            parameter.appVersion,
            parameter.buildNumber,
            parameter.sdkVersion
        )
}
