/*
 * Shows or hides the root of a no-results layout according to a screen-state view model. No child
 * view is bound; only the root is mapped, and its visibility is the one thing a pass changes.
 * setViewModel and change notifications from the model set bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings applies the model's hidden flag when either bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout layout_no_results_empty_filter_state. No view of it is bound yet: the screens
 * that show this layout name the views they use.
 */
public class LayoutNoResultsEmptyFilterStateBinding extends ViewDataBinding {
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel mViewModel;

  /**
   * A local field count of 1 reserves the slot in which the view model is observed.
   */
  private LayoutNoResultsEmptyFilterStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public LayoutNoResultsEmptyFilterStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root only, since no view is bound and there is no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutNoResultsEmptyFilterStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    // No variable id is accepted, so the model can only be set through setViewModel.
    return variableSet;
  }

  /**
   * The state's view model, observed as local field 0. A hidden model (no title, description or
   * button text) hides the state layout.
   */
  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel viewModel) {
    // Replaces any earlier observation with one on the new model, so a discarded model's
    // notifications no longer mark this binding.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 is the only notification that schedules a pass. If the model reports isHidden
    // true and notifies with id 0, the next pass sets the root to GONE.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 the view model, 0x2 everything.
    if ((dirtyFlags & 0x3L) != 0 && mViewModel != null) {
      getRoot().setVisibility(mViewModel.isHidden() ? View.GONE : View.VISIBLE);
    }
  }
}
