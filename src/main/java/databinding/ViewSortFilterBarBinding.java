package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.FilterSortBarBinding;

/**
 * Binding of layout view_sort_filter_bar (tag "layout/view_sort_filter_bar_0"): the filter and sort
 * bar that SortFilterBar inflates and reads as an InfoBlockBinding. Its views and their slots are
 * those of FilterSortBarBinding.
 */
public class ViewSortFilterBarBinding extends FilterSortBarBinding {

  public ViewSortFilterBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
