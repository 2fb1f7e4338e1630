/*
 * Holds the CheckboxFacet for the subfilter screen and changes its items' selection in place in
 * response to view events. setFacetViewModel must come first: it stores the facet, has the view
 * show its title and items, and sets the apply state. The other methods read the stored facet.
 * Each change recomputes whether any item is selected and passes that to the view, and apply or
 * cancel ask the view to finish with or without the facet.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import java.util.List;

import javax.inject.Inject;

public class CheckboxSubfilterPresenter
    extends BasePresenter<CheckboxSubfilterView, AppStartupInteractor> {

  /** Model containing facets that should be shown in the subfilter */
  private CheckboxFacet facetViewModel;

  @Inject
  CheckboxSubfilterPresenter(@NonNull CheckboxSubfilterView view, @NonNull AppStartupInteractor interactor) {
    super(view, interactor);
  }

  public void setFacetViewModel(@Nullable CheckboxFacet facetViewModel) {
    // A null facet, as when the intent lacks the extra, is rejected at once.
    if (facetViewModel == null) {
      throw new IllegalArgumentException(
          "CheckboxSubfilterActivity is expecting a FacetViewModel included in the extras");
    }
    this.facetViewModel = facetViewModel;

    applyToView(view -> bindFacetToView(facetViewModel, view));
    updateSelectAllState(facetViewModel.getItems());
  }

  public void deselectAll() {
    Stream.of(facetViewModel.getItems()).forEach(CheckboxSubfilterPresenter::deselectFacet);
    updateSelectAllState(facetViewModel.getItems());
  }

  public void toggleFacet(int position) {
    // position indexes the same list the view received in submitFacets; a position outside it
    // makes get throw.
    final FacetItem facet = facetViewModel.getItems().get(position);
    facet.setSelected(!facet.isSelected());
    updateSelectAllState(facetViewModel.getItems());
  }

  public void applyFilters() {
    applyToView(this::sendSelectedFilters);
  }

  public void cancel() {
    applyToView(CheckboxSubfilterView::returnCancelled);
  }

  private static void deselectFacet(@NonNull FacetItem facet) {
    facet.setSelected(false);
  }

  private void updateSelectAllState(@NonNull List<FacetItem> facets) {
    // Example: with item A selected and item B unselected, anyMatch is true; after deselectAll
    // both are false, so false is passed, and an empty list also gives false.
    final boolean isApplyVisible = Stream.of(facets).anyMatch(FacetItem::isSelected);
    applyToView(view -> setApplyVisibility(isApplyVisible, view));
  }

  private static void setApplyVisibility(boolean isVisible, CheckboxSubfilterView view) {
    view.setApplyButtonVisible(isVisible);
  }

  private static void bindFacetToView(CheckboxFacet facetViewModel, CheckboxSubfilterView view) {
    view.showToolbarTitle(facetViewModel.getTitle());
    view.submitFacets(facetViewModel.getItems());
  }


  private void sendSelectedFilters(CheckboxSubfilterView view) {
    view.returnSelectedFilters(facetViewModel);
  }
}
