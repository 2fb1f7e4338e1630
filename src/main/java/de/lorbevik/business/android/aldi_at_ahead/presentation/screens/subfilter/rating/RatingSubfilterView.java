/*
 * Operations the rating subfilter presenter calls on its screen: set the title, show or hide the
 * apply control, show the list of rating values, and the two exits, either closing outright or
 * returning the facet with its selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel;

import java.util.List;

public interface RatingSubfilterView extends BaseView {

    void setToolbarTitle(@NonNull String title);

    void setApplyVisible(boolean enabled);

    void showRatings(@NonNull List<FacetValueViewModel> rating);

    void closeScreen();

    void finishWithSelection(@NonNull RatingFacetViewModel ratingFacetViewModel);
}
