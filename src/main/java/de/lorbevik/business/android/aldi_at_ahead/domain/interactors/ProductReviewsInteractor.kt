/*
 * Loads product reviews one page of PAGE_SIZE at a time and remembers how far it has got.
 * currentPage, totalReviews and selectedSortingOption are shared across calls. loadReviews first
 * lets a changed sort order restart paging, then asks hasMorePages whether to fetch, and its
 * success callback advances the page and records the total that the response reports. Repeated
 * calls to loadReviews therefore move through the pages in order until the reported total is
 * covered.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ReviewsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveReviewUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption
import javax.inject.Inject
import kotlin.math.ceil
import disposable.DisposableBag
import review.Review
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ProductReviewsInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    retrieveProductReviewsUseCase: RetrieveReviewUseCase
) :
    BaseInteractor(schedulerProvider, disposables) {

    private val retrieveProductReviewsUseCase = retrieveProductReviewsUseCase

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * Zero-based index of the next page to request, which advances only inside the success
     * callback after a response arrives.
     */
    private var currentPage = 0
    // Unknown until the first page has been loaded
    private var totalReviews: Double = Int.MAX_VALUE.toDouble()

    private var selectedSortingOption: SortingOption = SortingOption.DEFAULT

    private fun setSortingOption(sortingOption: SortingOption) {
        // Choosing the same option again keeps the paging position, so repeated calls continue
        // from where they were instead of starting over.
        if (sortingOption == selectedSortingOption) return

        selectedSortingOption = sortingOption
        currentPage = 0
        totalReviews = Int.MAX_VALUE.toDouble()
    }

    fun <T> loadReviews(
        productId: String,
        selectedSortingOption: SortingOption,
        mapper: Function<List<Review>, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        setSortingOption(selectedSortingOption)

        // When no pages are left, nothing is requested and neither callback runs.
        if (hasMorePages()) {
            executeParamSingle(
                useCase = retrieveProductReviewsUseCase,
                param = ReviewsRequest(
                    productId = productId,
                    sortingOption = this.selectedSortingOption,
                    page = currentPage,
                    pageSize = PAGE_SIZE
                ),
                onSuccess = { reviewResponse ->
                    currentPage++
                    reviewResponse?.let {
                        // The page counter has already advanced above even when the response is
                        // null, and only a non-null response updates the total and reaches
                        // onSuccess.
                        totalReviews = it.total.toDouble()
                        onSuccess.accept(mapper.apply(reviewResponse.reviews))
                    }
                },
                onError = onError
            )

        }
    }

    /**
     * Determines if the API returned any leftover pages with more reviews yet to be displayed, by comparing the
     * total number of pages with the current page
     **/
    fun hasMorePages(): Boolean {
        // Example: a total of 25 gives ceil(2.5) = 3 pages, so pages 0, 1 and 2 are fetched and
        // the fourth call stops. A total of 0 stops after the first page. Before any load the
        // total is Int.MAX_VALUE, which keeps this true.
        return currentPage < ceil(totalReviews / PAGE_SIZE)
    }

    fun resetPaging() {
        // Only the page index is reset, and totalReviews keeps its last value, so hasMorePages
        // still limits paging by the previously reported total.
        currentPage = 0
    }
}
