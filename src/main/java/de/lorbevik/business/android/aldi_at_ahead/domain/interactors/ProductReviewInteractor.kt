/*
 * Connects the product review screens to their review and token use cases. Each method passes a
 * use case and the caller's callbacks to the inherited execute helpers, mapping the result where a
 * transformation is given. The one exception is updateUasToken, which saves the UAS token by
 * blocking until the save finishes and logs any failure instead of passing it on.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.LoadCachedStringUseCase
import app.config2.LoadConfigUseCase
import app.config2.LoadStringUseCase
import app.config2.SaveStringUseCase
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.BvAuthTokenRequest as AuthTokenRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SubmitReviewParameter
import configuration.ConfigurationModel
import reviews.SubmitBvAuthTokenUseCase
import reviews.SubmitReviewUseCase
import timber.log.Timber
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class ProductReviewInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val submitProductReview: SubmitReviewUseCase,
    private val retrieveBvToken: LoadStringUseCase,
    private val submitBVAuthToken: SubmitBvAuthTokenUseCase,
    private val updateBVUASToken: SaveStringUseCase,
    private val retrieveBvUASToken: LoadCachedStringUseCase,
    private val retriveAppConfiguration: LoadConfigUseCase,
) : BaseInteractor(schedulerProvider, disposables) {


    /**
     * data is passed as the configuration use case's parameter, and the ConfigurationModel goes to
     * onSuccess unmapped.
     */
    fun fetchAppConfiguration(
        data: String,
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>,
    ) = executeParamSingle(retriveAppConfiguration, data, onSuccess, onError)

    /**
     * Reads the token through the LoadStringUseCase.
     */
    fun fetchBvToken(onSuccess: Consumer<String>, onError: Consumer<Throwable>) =
        executeSingle(retrieveBvToken, onSuccess, onError)

    /**
     * Unlike fetchBvToken, this reads the UAS token through the cached loader,
     * LoadCachedStringUseCase.
     */
    fun fetchBvUasToken(onSuccess: Consumer<String>, onError: Consumer<Throwable>) =
        executeSingle(retrieveBvUASToken, onSuccess, onError)

    fun <T> submitAuthToken(
        parameter: AuthTokenRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<FormSubmission, T>
    ) {
        // The caller's transformation turns the FormSubmission returned by the token submission
        // into whatever type onSuccess expects.
        executeParamSingleMapped(submitBVAuthToken, parameter, onSuccess, onError, transformation)
    }

    /**
     * The use case completes without a value, so success is signalled through an Action.
     */
    fun submitReview(
        parameter: SubmitReviewParameter,
        onSuccess: Action,
        onError: Consumer<Throwable>,
    ) = executeParamCompletable(submitProductReview, parameter, onSuccess, onError)

    fun updateUasToken(bvUASToken: String) {
        try {
            // blockingAwait holds the calling thread until the save completes. The catch below
            // logs any Exception at debug level and returns normally, so callers cannot tell
            // whether the save succeeded.
            updateBVUASToken.executeWith(bvUASToken).blockingAwait()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
