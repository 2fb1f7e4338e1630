/*
 * Binds the store stock-info layout: the constructor looks up two text views and a container view
 * by id and exposes them as public fields. setProductImageUrl stores a URL and requests a rebind.
 * executeBindings writes nothing to the views, though, so this binding never shows the stored
 * value itself. setVariable accepts no id, so the URL can be set only through its setter.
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
 * Binding of layout view_store_stock_info (tag "layout/view_store_stock_info_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewStoreStockInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView productInfoText;

  @NonNull
  public final android.widget.TextView productNameText;

  @NonNull
  public final android.view.View storeStockInfo;

  @Nullable
  protected java.lang.String mProductImageUrl;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_info_text, 1);
    sViewsWithIds.put(R.id.product_name_text, 2);
    sViewsWithIds.put(R.id.store_stock_info, 3);
  }

  private long mDirtyFlags = -1;

  public ViewStoreStockInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids from sViewsWithIds at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewStoreStockInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.productInfoText = (android.widget.TextView) bindings[1];
    this.productNameText = (android.widget.TextView) bindings[2];
    this.storeStockInfo = (android.view.View) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  
  public void setProductImageUrl(@Nullable java.lang.String productImageUrl) {
    this.mProductImageUrl = productImageUrl;
    synchronized(this) {
      // Marks the binding dirty, so hasPendingBindings returns true until the next executeBindings
      // clears it, even though that pass does not read the URL.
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
    // Returns false for every id, including any meant for the image URL.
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
