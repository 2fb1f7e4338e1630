/*
 * Gives typed access to the store-list layout, a sheet view and its RecyclerView, taken from the
 * array that mapBindings builds. No variable is accepted, and executeBindings only clears the
 * dirty flag, so this binding never changes what the views show after creation.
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
 * Binding of layout view_stores_list (tag "layout/view_stores_list_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewStoresListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View storeListSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storesList;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.store_list_sheet, 1);
    sViewsWithIds.put(R.id.stores_list, 2);
  }

  private long mDirtyFlags = -1;

  public ViewStoresListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, and the ids store_list_sheet and stores_list at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewStoresListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.storeListSheet = (android.view.View) bindings[0];
    this.storesList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, and here that pass only resets the flags.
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
