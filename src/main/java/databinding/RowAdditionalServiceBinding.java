/*
 * Binds an additional-service row: the constructor passes the switch and info button, found with
 * findViewById on the root, to the base class. setViewModel stores a ProductItem, sets dirty bit
 * 0x1 and requests a rebind. executeBindings only resets the flags, so the views keep whatever
 * state the screen code gives them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout row_additional_service (tag "layout/row_additional_service_0"), made by DataBinderMapperImpl: an additional service row (switch and info button) of the product details page; the views are found by id.
 */
public class RowAdditionalServiceBinding extends app.databinding.AdditionalServiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public RowAdditionalServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot holds only the root at index 0. sViewsWithIds is null, so the two views are not in
    // this array, which is why the private constructor looks them up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RowAdditionalServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CompoundButton) root.findViewById(R.id.service_switch)
        , (android.view.View) root.findViewById(R.id.info_button));
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty at creation so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is set, including the initial -1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; no view is written here, so a new view model changes nothing on
      // screen through this method.
      mDirtyFlags = 0;
    }
  }
}
