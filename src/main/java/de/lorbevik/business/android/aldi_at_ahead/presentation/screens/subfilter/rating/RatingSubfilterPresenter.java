/*
 * Drives the rating subfilter screen. bindFacet stores the RatingFacetViewModel and gives each
 * value with a supported code a star rating; it then shows the title and values and sets whether
 * the apply control is visible. toggleRating and clearRatings change the selected flags on those
 * same value objects, and each change recomputes whether apply shows. refreshFacet returns the
 * facet with its current selection through finishWithSelection, and refreshView closes the screen.
 * bindFacet must run before the other public methods, since they read facetViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import rating.RatingStarsViewMapper;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RatingSubfilterPresenter extends BasePresenter<RatingSubfilterView, AppStartupInteractor> {

    @NonNull
    private final RatingStarsViewMapper starProvider;
    /**
     * Set only by bindFacet and null until then; the selection methods mutate the value objects
     * inside it in place.
     */
    private RatingFacetViewModel facetViewModel;

    /**
     * Codes that get stars; a value whose code is outside this list keeps whatever rating it
     * already had.
     */
    private static final List<String> ratingValues = Arrays.asList("2", "4", "6", "8", "10");

    @Inject
    RatingSubfilterPresenter(@NonNull RatingSubfilterView view,
                             @NonNull AppStartupInteractor interactor,
                             @NonNull RatingStarsViewMapper starProvider) {
        super(view, interactor);
        this.starProvider = starProvider;
    }

    private void updateRatingItem(FacetValueViewModel facetViewModel) {
        // Two points of the facet value make one star
        int numberOfStars = CommonUtils.parseIntOrDefault(facetViewModel.getName(), 0) / 2;
        facetViewModel.setRating(starProvider.toStarRatings(numberOfStars, false));
    }

    private static void showFacetState(@NonNull RatingFacetViewModel facetViewModel, RatingSubfilterView view) {
        view.setToolbarTitle(facetViewModel.getTitle());
        view.showRatings(facetViewModel.getValues());
    }

    private void updateSelectionState(@NonNull final List<FacetValueViewModel> facets) {
        // Apply is shown when at least one value is selected; an empty list hides it.
        boolean showApplyButton = Stream.of(facets).anyMatch(FacetValueViewModel::isSelected);
        applyToView(view -> setApplyEnabled(showApplyButton, view));
    }

    public void clearRatings() {
        Stream.of(facetViewModel.getValues()).forEach(RatingSubfilterPresenter::resetRatingItem);
        updateSelectionState(facetViewModel.getValues());
    }

    public void toggleRating(int position) {
        // The prior state is read before everything is unselected, so the loop acts like a radio
        // group that can also be emptied. Example: with position 2 selected, toggling 2 leaves
        // nothing selected, and toggling 3 leaves only 3 selected.
        boolean itemSelectedInitially = facetViewModel.getValues().get(position).isSelected();
        Stream.of(facetViewModel.getValues()).forEach(RatingSubfilterPresenter::unselectRating);
        if (!itemSelectedInitially) {
            facetViewModel.getValues().get(position).setSelected(true);
        }
        updateSelectionState(facetViewModel.getValues());
    }

    public void bindFacet(@Nullable RatingFacetViewModel facetViewModel) {
        if (facetViewModel == null){
            throw new IllegalArgumentException("RatingFacetViewModel not provided");
        }
        this.facetViewModel = facetViewModel;
        Stream.of(facetViewModel.getValues())
                .filter(RatingSubfilterPresenter::isSupportedRating)
                .forEach(this::updateRatingItem);
        applyToView(view -> showFacetState(facetViewModel, view));
        updateSelectionState(facetViewModel.getValues());
    }

    private static void resetRatingItem(FacetValueViewModel itemViewModel) {
        itemViewModel.setSelected(false);
    }

    private static void unselectRating(FacetValueViewModel itemViewModel) {
        itemViewModel.setSelected(false);
    }

    private static boolean isSupportedRating(FacetValueViewModel itemViewModel) {
        return ratingValues.contains(itemViewModel.getCode());
    }

    private static void setApplyEnabled(boolean enabled, RatingSubfilterView view) {
        view.setApplyVisible(enabled);
    }

    private void showFacetModel(RatingSubfilterView view) {
        view.finishWithSelection(facetViewModel);
    }

    public void refreshFacet() {
        applyToView(this::showFacetModel);
    }

    public void refreshView() {
        applyToView(RatingSubfilterView::closeScreen);
    }
}
