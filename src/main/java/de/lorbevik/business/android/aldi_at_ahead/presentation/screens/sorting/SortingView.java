/*
 * View contract for a sorting list: it shows ProductTag items and a sort label, marks one item as
 * selected and can clear that selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;

import java.util.List;

public interface SortingView extends BaseView {

  void showItems(List<? extends ProductTag> items);

  void showSortLabel(String sortLabel);

  void showSelectedItem(ProductTag item);

  void clearSelection();
}
