/*
 * Drives the product review screen. It keeps the summary view model, the current product and sort
 * order, loads reviews a page at a time through the interactor, and pushes each result to the
 * RatingsView. initialize must run first with a non-empty product ID, because the lateinit fields
 * it sets are read by most other methods. A load starts from initialize, a near-bottom scroll, a
 * sort change or a retry. Each load goes through loadReviews and ends in onReviewsLoaded or
 * onLoadError, and replaceOnLoad marks the next result as a fresh first page.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import com.annimon.stream.Stream
import app.rating.RatingSummaryViewModel
import app.rating.ReviewItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewsInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject
import mappers.ReviewViewMapper
import mappers.ReviewsScreenViewMapper
import timber.log.Timber

class ReviewsPresenter @Inject constructor(view: RatingsView,
                                           interactor: ProductReviewsInteractor,
                                           private val reviewsScreenViewMapper:  ReviewsScreenViewMapper,
                                           private val reviewViewMapper: ReviewViewMapper
) : BasePresenter<RatingsView, ProductReviewsInteractor>(view, interactor) {

    companion object {

        /**
         * Percent of the loaded list the last visible row must pass: with 21 reviews and last
         * visible position 14, 14 * 100 / 20 = 70 > 65, so the next page loads.
         */
        const val ON_SCROLL_TRIGGER_POINT = 65.0f
    }

    /**
     * Reading any of these lateinit fields before initialize has set them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RatingSummaryViewModel
    private lateinit var productId: String
    private lateinit var marketingName: String
    /**
     * Set while a request is in flight so onScrolled does not start another; both load callbacks
     * clear it.
     */
    private var loading: Boolean = false
    private var sortOrder: SortingOption = SortingOption.MOST_RECENT
    /**
     * True until a result arrives after initialize, a refresh or a sort change; only then are the
     * summary flags updated, and it also decides whether a failure shows the empty state.
     */
    private var replaceOnLoad: Boolean = true

    fun onReviewClick(position: Int) {
        // position must be a valid index into the loaded reviews, or get throws
        // IndexOutOfBoundsException.
        val review = viewModel.reviews.get(position)
        applyToView {
            it.showRatingState(position, review.isLiked, review.isReported)
        }
    }

    fun onRefresh() {
        replaceOnLoad = true
        runWhenConnected {
            applyToView {
                it.showRatingComment(productId, marketingName, viewModel.catalogType)
            }
        }
    }

    fun initialize(productId: String, marketingName: String, type: ContentType, averageRating: Double, reviewCount: Int) {
        // Returning here leaves the lateinit fields unset, so later calls that read them will
        // throw.
        if (productId.isEmpty()) {
            Timber.e("A product ID is mandatory")
            applyToView { it.renderState(ContentState.EMPTY) }
            return
        }

        this.productId = productId
        this.marketingName = marketingName
        viewModel = reviewsScreenViewMapper.toViewModel(averageRating, reviewCount, type)

        applyToView {
            it.showRatingAction(viewModel)
            it.renderState(ContentState.CONTENT)
        }
        // Paging is reset before the load so it requests the first page.
        interactor.resetPaging()
        loadReviews()
    }

    fun onPhotosClick(position: Int, index: Int) {
        val review = viewModel.reviews.get(position)
        val imageUrls = ArrayList<String>()
        // Photos without a source URL are skipped, so imageUrls can hold fewer entries than
        // review.photosList.
        Stream.of(review.photosList)
                .forEach { image ->
                    image?.details?.source?.url?.let {
                        imageUrls.add(it)
                    }
                }
        applyToView {
            it.showImages(imageUrls, index)
        }
    }

    fun onScrolled(lastVisiblePosition: Int) {
        if (!loading) {
            // The size > 1 check keeps the divisor size - 1 above zero.
            if (viewModel.reviews.size > 1 && interactor.hasMorePages()) {
                val closeToBottomScrollPercent =  (lastVisiblePosition * 100).toFloat() / (viewModel.reviews.size - 1)
                if (closeToBottomScrollPercent > ON_SCROLL_TRIGGER_POINT) {
                    loadReviews()
                }
            }
        }

    }

    fun onSortOptionSelected(sortingOption: ProductTag?) {
        sortingOption?.also {
            // Picking the current order again does nothing. A new order clears the list and resets
            // paging, and sortOrder is set before loadReviews so the request uses the new order.
            if ((sortOrder != SortingOption.fromCode(it.code))) {
                replaceOnLoad = true
                viewModel.reviews.clear()
                applyToView { view -> view.showLoading() }
                sortOrder = SortingOption.fromCode(it.code)
                interactor.resetPaging()
                loadReviews()
            }
        }
    }

    fun onHelpfulVoteChanged(position: Int, voteType: Boolean) {
        runWhenConnected {
            val review = viewModel.reviews.get(position)
            review.isLiked = true
            if (voteType) {
                review.incrementHelpfulCount()
            } else {
                review.incrementReportedCount()
            }
        }
    }

    fun onReviewSeen(position: Int) {
        runWhenConnected {
            val review = viewModel.reviews.get(position)
            review.isReported = true
        }
    }

    fun onSortSelectionShown() {
        runWhenConnected {
            applyToView { it.showRatingDetails(sortOrder) }
        }
    }

    fun onRetry() {
        // Reloads with the current paging state and sort order, leaving replaceOnLoad as it was,
        // so a retry after a failed first load is still treated as a first page.
        loadReviews()
    }

    private fun loadReviews() {
        loading = true
        // The mapper lambda turns each loaded item into a ReviewItemViewModel before
        // onReviewsLoaded receives the list.
        interactor.loadReviews(productId, sortOrder, { reviewViewMapper.map(it) }, this::onReviewsLoaded, this::onLoadError)
    }

    private fun onReviewsLoaded(models: List<ReviewItemViewModel>) {
        loading = false
        // The summary and catalog flags reflect only the first page after a reset; later pages
        // never change them.
        if (replaceOnLoad) {
            viewModel.setHasSummary(models.isNotEmpty())
            viewModel.setHasCatalog(CollectionUtils.isNotEmpty(models))
            replaceOnLoad = false
        }
        applyToView { view ->
            val startIndex = viewModel.reviews.size
            viewModel.reviews.apply {
                if (CollectionUtils.isNotEmpty(models)) {
                    addAll(models)
                    view.showRatingCount(startIndex, models.size)
                }
            }
            // Called even when the page was empty, with the index where new rows would have
            // started.
            view.showProgress(startIndex)
        }
    }

    private fun onLoadError(e: Throwable) {
        loading = false
        Timber.e(e)
        // replaceOnLoad is still true after a failed first page, since only onReviewsLoaded clears
        // it, and it is the condition for showing the empty state.
        applyIfTrue(replaceOnLoad) { it.renderState(ContentState.EMPTY) }
    }

}
