/*
 * Filter screen contract: show facets, open one of four subfilter kinds for a facet, cancel or
 * return the selected facets, refresh the list and toggle the clear control.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;

import java.util.List;

public interface FilterView extends BaseView {
  void showFacets(@NonNull final List<Facet> facetList);


  void openCheckboxSubfilter(@NonNull final Facet category);

  void openRadioSubfilter(@NonNull final Facet category);

  void openRatingSubfilter(@NonNull final Facet category);

  void openSliderSubfilter(@NonNull final Facet category);

  void cancelAndClose();

  void returnSelectedFilters(@NonNull final List<Facet> selectedFilterList);

  void notifyFacetsChanged();

  /**
   * The parameter name says it reflects whether a facet was removed.
   */
  void setClearVisible(final boolean facetRemoved);
}
