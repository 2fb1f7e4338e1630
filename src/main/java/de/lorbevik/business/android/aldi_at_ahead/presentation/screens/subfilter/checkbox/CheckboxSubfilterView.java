/*
 * Callbacks the checkbox subfilter presenter drives: showing the facet's title and items, setting
 * the apply state from whether any item is selected, and finishing with the selected facet or as
 * cancelled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import java.util.List;

public interface CheckboxSubfilterView extends BaseView {
  void returnSelectedFilters(@NonNull Facet facetViewModel);

  void submitFacets(@NonNull List<FacetItem> facetItems);

  void showToolbarTitle(@NonNull String titleName);

  void returnCancelled();

  void setApplyButtonVisible(boolean isVisible);
}
