/*
 * Calls that RadioSubfilterPresenter makes on its screen: show the group title and options, show
 * or hide the clear button, and end with either the chosen group or a cancel.
 * RadioSubfilterActivity implements it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import java.util.List;

public interface RadioSubfilterView extends BaseView {

  void onFiltersApplied(@NonNull FacetGroupViewModel facet);

  void onFiltersCancelled();

  void showMessage(@NonNull String message);

  void showFacets(@NonNull List<FacetItem> facetItems);

  void setClearButtonVisible(boolean visible);
}
