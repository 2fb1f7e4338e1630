/*
 * Wraps an inflated view_store_list_header layout. The root, slot 0, contains an included
 * view_store_stock_info layout whose binding lands in slot 2, and the view with id header_divider
 * takes slot 1. Both go to the app.databinding.ViewStoreListHeaderBinding superclass, which holds
 * the included binding as stockInfoHeader. No variable is set here: invalidateAll,
 * hasPendingBindings and executeBindings each work on this binding's one dirty bit and then
 * forward to stockInfoHeader.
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
 * Binding of layout view_store_list_header (tag "layout/view_store_list_header_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewStoreListHeaderBinding extends app.databinding.ViewStoreListHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root that contains the include, 1 is header_divider, and 2 is the
    // included binding; the same count goes to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"view_store_stock_info"}, new int[] {2}, new int[] {R.layout.view_store_stock_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_divider, 1);
  }

  private long mDirtyFlags = -1;

  public ViewStoreListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewStoreListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (databinding.ViewStoreStockInfoBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Links the included binding as a child so that its rebinding follows this one's.
    setContainedBinding(this.stockInfoHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child as well lets a full refresh reach the stock line.
    stockInfoHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work waiting in the included binding keeps the header pending even when its own flags are 0.
    if (stockInfoHeader.hasPendingBindings()) {
      return true;
    }
    return false;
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
      mDirtyFlags = 0;
    }
    // Runs the included stock binding's pending work as part of this pass.
    executeBindingsOn(stockInfoHeader);
  }
}
