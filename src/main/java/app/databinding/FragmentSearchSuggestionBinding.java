/*
 * Binds a two-slot layout. Slot 1, a SearchSuggestionContainerView found by id, goes to
 * BaseSearchSuggestionBinding, and slot 0, the ConstraintLayout root, stays private. With no
 * variables or observed fields, only the dirty flag is tracked: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class FragmentSearchSuggestionBinding extends BaseSearchSuggestionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentSearchSuggestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
      View root) {
    // Two slots, the root plus the one id in viewIdMap; there are no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        includedLayouts, viewIdMap));
  }

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.search_suggestion, 1);
  }

  private FragmentSearchSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation
            .screens.my_list.search.SearchSuggestionContainerView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's binding tag is cleared once mapping is done.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass, so hasPendingBindings stays false until the next
      // invalidateAll.
      dirtyFlags = 0;
    }
  }
}
