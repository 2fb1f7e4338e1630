/*
 * Presenter for the filter screen. It holds the facet list from the activity and edits those facet
 * objects in place as sub-screen results arrive, matching each result to its facet by code. After
 * each change it asks the view to redraw and checks whether any facet has selected values, which
 * drives the clear button. Clear resets every facet; Done, once connected, records the names of
 * facets with selections for analytics and returns the whole list. setFilterData must run before
 * the other methods, since they read the facets it sets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import configuration.ConfigItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for filter screen.
 */
public class FilterPresenter extends BasePresenter<FilterView, AppStartupInteractor> {
    /**
     * Same list instance that the view shows and later returns, so edits made here are what the
     * result carries.
     */
    private List<Facet> facets;

    @NonNull
    String productId = "";

    @NonNull
    String onSaleDate = null;

    @Nullable
    private String searchQuery = null;

    private List<ConfigItem> filterItems = null;

    int scrollPosition = 0;

    private List<String> facetKeys = new ArrayList<>();

    /**
     * Called directly rather than through applyToView.
     */
    @NonNull
    private FilterAnalyticsView analyticsView;

    @Inject
    FilterPresenter(@NonNull FilterView view, @NonNull AppStartupInteractor interactor,
                    @NonNull FilterAnalyticsView analyticsView) {
        super(view, interactor);
        this.analyticsView = analyticsView;
    }

    public void setFilterData(@Nullable List<Facet> payloadFacets, @NonNull String productId, @NonNull String onSaleDate) {
        // The activity passes null when its intent lacks the facets extra, so that case ends in
        // this exception.
        if (payloadFacets == null) {
            throw new IllegalArgumentException("Wrong parameters in the FilterPresenter");
        }
        this.facets = payloadFacets;
        this.productId = productId;
        this.onSaleDate = onSaleDate;
        // Shows the list first, then sets the clear button from the initial selections.
        applyToView(view -> showFacetList(payloadFacets, view));
        updateApplyState(this.facets);
    }

    public void updateCheckboxFacet(@NonNull CheckboxFacet selected) {
        // Matching is by code only, and the first facet with that code wins; a result whose code
        // matches no facet is dropped without a redraw, and a non-checkbox facet with the same
        // code would fail the cast below.
        Facet matchingFacet = Stream.of(facets)
                .filter(checkboxFacet -> matchesCheckbox(selected, checkboxFacet))
                .findFirst()
                .orElse(null);
        if (matchingFacet != null) {
            ((CheckboxFacet) matchingFacet).setItems(selected.getItems());
            applyToView(FilterView::notifyFacetsChanged);
        }
        // Runs even when nothing matched, so the clear button reflects the current facets.
        updateApplyState(facets);
    }

    public void updateRadioFacet(@NonNull FacetGroupViewModel facet) {
        // Casts the matched facet to FacetGroupViewModel; a facet of another type with the same
        // code throws ClassCastException.
        FacetGroupViewModel matchingGroup = (FacetGroupViewModel) Stream.of(facets)
                .filter(facetGroupViewModel -> matchesRadio(facet, facetGroupViewModel))
                .findFirst()
                .orElse(null);
        if (matchingGroup != null) {
            matchingGroup.setItems(facet.getItems());
            applyToView(FilterView::notifyFacetsChanged);
        }
        updateApplyState(facets);
    }

    public void updateRatingFacet(@NonNull RatingFacetViewModel facet) {
        // Same code match as the other updates, with the matched facet cast to
        // RatingFacetViewModel inside the stream.
        RatingFacetViewModel matchingRatingFacet = Stream.of(facets)
                .filter(ratingFacetNew -> matchesRating(facet, ratingFacetNew))
                .findFirst()
                .map(RatingFacetViewModel.class::cast)
                .orElse(null);
        if (matchingRatingFacet != null) {
            matchingRatingFacet.setItems(facet.getItems());
            applyToView(FilterView::notifyFacetsChanged);
        }
        updateApplyState(facets);
    }

    public void updateSliderFacet(@NonNull RangeFacetViewModel facet) {
        RangeFacetViewModel matchingSliderFacet = Stream.of(facets)
                .filter(rangeFacetViewModel -> matchesSlider(facet, rangeFacetViewModel))
                .findFirst()
                .map(RangeFacetViewModel.class::cast)
                .orElse(null);
        if (matchingSliderFacet != null) {
            // Only the selected bounds are copied; the slider's own minimum and maximum stay as
            // they were.
            matchingSliderFacet.setSelectedMaxValue(facet.getSelectedMaxValue());
            matchingSliderFacet.setSelectedMinValue(facet.getSelectedMinValue());
            applyToView(FilterView::notifyFacetsChanged);
        }
        updateApplyState(facets);
    }

    public void clearAll() {
        // Resets every facet in place, then redraws the list.
        Stream.of(facets)
                .forEach(this::clearFacet);
        // Hides clear directly instead of recomputing it as updateApplyState does.
        applyToView(FilterPresenter::resetViews);
    }

    public void selectFacet(int facetIndex) {
        // facetIndex comes from the adapter, and an index outside the list throws
        // IndexOutOfBoundsException; a facet of none of the four types below opens nothing.
        Facet facet = facets.get(facetIndex);
        if (facet instanceof CheckboxFacet) {
            applyToView(view -> openCheckboxSubfilter(facet, view));
        } else if (facet instanceof FacetGroupViewModel) {
            applyToView(view -> openRadioSubfilter(facet, view));
        } else if (facet instanceof RatingFacetViewModel) {
            applyToView(view -> openRatingSubfilter(facet, view));
        } else if (facet instanceof RangeFacetViewModel) {
            applyToView(view -> openSliderSubfilter(facet, view));
        }
    }

    private void applyFilters() {
        // Example: with facets A (two values selected), B (none) and C (one), the tracked list is
        // A's name then C's name, in list order.
        List<String> selectedOptions = Stream.of(facets)
                .filter(FilterPresenter::hasValues)
                .map(Facet::getName)
                .toList();

        analyticsView.trackAppliedFilters(selectedOptions);

        // Returns the full list, including facets without selections.
        applyToView(this::sendSelectedFilters);
    }

    private void updateApplyState(@NonNull List<Facet> facets) {
        // True as soon as one facet has a non-empty selection; findFirst stops the stream at that
        // point.
        boolean hasSelectedFilters = Stream.of(facets)
                .map(Facet::getSelectedValues)
                .filter(CollectionUtils::isNotEmpty)
                .findFirst()
                .isPresent();
        applyToView(view -> updateApplyVisibility(hasSelectedFilters, view));
    }

    private static void showFacetList(List<Facet> facets, FilterView view) {
        view.showFacets(facets);
    }

    private void clearFacet(Facet facet) {
        if (facet instanceof CheckboxFacet) {
            clearCheckboxes(((CheckboxFacet) facet).getItems());
        } else if (facet instanceof FacetGroupViewModel) {
            clearCheckboxes(((FacetGroupViewModel) facet).getItems());
        } else if (facet instanceof RatingFacetViewModel) {
            // Rating items are handled by their own deselect helper, which takes
            // FacetValueViewModel rather than FacetItem.
            Stream.of(((RatingFacetViewModel) facet).getItems())
                    .forEach(FilterPresenter::deselectRating);
        } else if (facet instanceof RangeFacetViewModel) {
            RangeFacetViewModel sliderFacet = (RangeFacetViewModel) facet;
            // A slider is cleared by resetting its selection to the full range; for example,
            // bounds 0 to 100 with 20 to 60 selected become 0 to 100.
            sliderFacet.setSelectedMinValue(sliderFacet.getMinValue());
            sliderFacet.setSelectedMaxValue(sliderFacet.getMaxValue());
        }
    }

    private static void resetViews(FilterView view) {
        view.notifyFacetsChanged();
        view.setClearVisible(false);
    }

    private void clearCheckboxes(@NonNull List<FacetItem> facetItems) {
        Stream.of(facetItems)
                .forEach(FilterPresenter::deselectOption);
    }

    private static boolean hasValues(Facet facet) {
        return !facet.getSelectedValues().isEmpty();
    }

    private void sendSelectedFilters(FilterView view) {
        view.returnSelectedFilters(facets);
    }

    private static boolean matchesCheckbox(CheckboxFacet selected, Facet checkboxFacet) {
        return checkboxFacet.getCode().equals(selected.getCode());
    }

    private static void deselectOption(FacetItem option) {
        option.setSelected(false);
    }

    private static void deselectRating(FacetValueViewModel option) {
        option.setSelected(false);
    }

    private static boolean matchesRadio(FacetGroupViewModel radioFacet, Facet groupFacet) {
        return groupFacet.getCode().equals(radioFacet.getCode());
    }

    private static boolean matchesRating(RatingFacetViewModel ratingFacetNew, Facet facet) {
        return facet.getCode().equals(ratingFacetNew.getCode());
    }

    private static boolean matchesSlider(RangeFacetViewModel sliderFacetNew, Facet facet) {
        return facet.getCode().equals(sliderFacetNew.getCode());
    }

    private static void updateApplyVisibility(boolean clearVisible, FilterView view) {
        view.setClearVisible(clearVisible);
    }

    public void onDoneClicked() {
        // Filters are applied only when the base presenter reports a connection; the activity
        // starts observing the connection in onStart.
        runWhenConnected(this::applyFilters);
    }

    public void closeScreen() {
        // Leaves the facets unchanged; the view finishes with a cancelled result.
        applyToView(FilterView::cancelAndClose);
    }

    private static void openCheckboxSubfilter(Facet facet, FilterView view) {
        view.openCheckboxSubfilter(facet);
    }

    private static void openRadioSubfilter(Facet facet, FilterView view) {
        view.openRadioSubfilter(facet);
    }

    private static void openSliderSubfilter(Facet facet, FilterView view) {
        view.openSliderSubfilter(facet);
    }

    private static void openRatingSubfilter(Facet facet, FilterView view) {
        view.openRatingSubfilter(facet);
    }

}
