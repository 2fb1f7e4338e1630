/*
 * Keeps the single-choice state of one FacetGroupViewModel and drives RadioSubfilterView. setFacet
 * must come first: it stores the group, shows its title and items and sets the clear button, and
 * every other method reads the stored group. Selection is changed in place through setSelected on
 * the items. After each change the clear button is shown only if some item is selected.
 * applyFilters hands the same group back to the view, while cancelFilters only signals.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import java.util.List;

import javax.inject.Inject;

public class RadioSubfilterPresenter extends BasePresenter<RadioSubfilterView, AppStartupInteractor> {

  private FacetGroupViewModel facet;

  @Inject
  RadioSubfilterPresenter(@NonNull RadioSubfilterView view,
      @NonNull AppStartupInteractor interactor) {
    super(view, interactor);
  }

  public void setFacet(@Nullable FacetGroupViewModel facet) {
    if (facet == null) {
      throw new IllegalArgumentException("RadioFacetViewModel not provided");
    }
    this.facet = facet;
    applyToView(view -> renderFacet(facet, view));
    updateClearButtonState(facet.getItems());
  }

  private static void renderFacet(FacetGroupViewModel facet, RadioSubfilterView view) {
    view.showMessage(facet.getTitle());
    view.showFacets(facet.getItems());
  }

  /**
   * Tapping an unselected item makes it the only selected one, and tapping the selected item
   * leaves none. For example, with item 0 selected, toggleFacet(2) clears all and then selects
   * item 2, whereas toggleFacet(0) clears all and stops. A position outside the list makes
   * List.get throw.
   */
  public void toggleFacet(int position) {
    // Read before the loop below clears every flag.
    boolean isSelected = facet.getItems().get(position).isSelected();
    Stream.of(facet.getItems()).forEach(RadioSubfilterPresenter::deselectFacet);

    if (!isSelected) {
      facet.getItems().get(position).setSelected(true);
    }

    updateClearButtonState(facet.getItems());
  }

  public void clearAllFacets() {
    Stream.of(facet.getItems()).forEach(RadioSubfilterPresenter::resetFacet);
    updateClearButtonState(facet.getItems());
  }

  public void applyFilters() {
    applyToView(this::sendSelection);
  }

  public void cancelFilters() {
    applyToView(RadioSubfilterView::onFiltersCancelled);
  }

  private void sendSelection(RadioSubfilterView view) {
    view.onFiltersApplied(facet);
  }

  private void updateClearButtonState(@NonNull List<FacetItem> facets) {
    boolean hasSelection = Stream.of(facets).anyMatch(FacetItem::isSelected);
    applyToView(view -> renderClearButton(hasSelection, view));
  }

  private static void deselectFacet(FacetItem facetItem) {
    facetItem.setSelected(false);
  }

  private static void resetFacet(FacetItem facetItem) {
    facetItem.setSelected(false);
  }

  private static void renderClearButton(boolean visible, RadioSubfilterView view) {
    view.setClearButtonVisible(visible);
  }
}
