/*
 * Presenter that only forwards the ratings arguments to its view; the interactor is handed to
 * BasePresenter and is not used here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType as CatalogType
import javax.inject.Inject

class RatingsPresenter @Inject constructor(view: RatingSubmitView, interactor: AppStartupInteractor) :
    BasePresenter<RatingSubmitView, AppStartupInteractor>(view, interactor) {

    fun openRatings(
        productId: String,
        marketingName: String,
        type: CatalogType,
        averageRating: Double,
        numberOfReviews: Int
    ) {
        // The view receives the arguments unchanged through applyToView, which comes from
        // BasePresenter.
        applyToView { v ->
            v.showRatingsScreen(productId, marketingName, type, averageRating, numberOfReviews)
        }
    }
}
