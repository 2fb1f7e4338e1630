/*
 * Builds the binding for an asset-list layout. The public constructor walks the view tree once
 * with mapBindings, and the private one hands the two id-matched views to the superclass and
 * registers itself on the root. setViewModel and invalidateAll mark the single dirty bit and ask
 * for a rebind, and executeBindings then only clears that bit, so no view is written from data
 * here.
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
 * Binding of layout view_pdp_asset_list (tag "layout/view_pdp_asset_list_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewPdpAssetListBinding extends app.databinding.AssetListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
    // so asset_view lands in 1 and the divider in 2, matching the casts in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.asset_view, 1);
    sViewsWithIds.put(R.id.view_pdp_divider_line, 2);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ViewPdpAssetListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewPdpAssetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding as the root's tag, so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is recognised; the view model reaches this class only through setViewModel.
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
  }
}
