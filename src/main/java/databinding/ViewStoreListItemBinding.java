/*
 * Wraps an inflated view_store_list_item row layout. The root contains an included
 * view_product_stock layout, and twelve views with ids fill slots 1 to 12. The private constructor
 * hands every slot to the app.databinding.ViewStoreListItemBinding superclass in that
 * constructor's parameter order. setViewModel stores the row's model and sets bit 0x1.
 * executeBindings then passes the model's stock status to the included binding when both types
 * match, and finally runs that binding.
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
 * Binding of layout view_store_list_item (tag "layout/view_store_list_item_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewStoreListItemBinding extends app.databinding.ViewStoreListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 14 slots: 0 is the root that contains the include, 1 through 12 are the views found by id,
    // and 13 is the included binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"view_product_stock"}, new int[] {13}, new int[] {R.layout.view_product_stock});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider1_close_shop_alert, 1);
    sViewsWithIds.put(R.id.divider22_close_shop_alert, 2);
    sViewsWithIds.put(R.id.divider2_close_shop_alert, 3);
    sViewsWithIds.put(R.id.ic_alert, 4);
    sViewsWithIds.put(R.id.shop_close_date, 5);
    sViewsWithIds.put(R.id.store_address, 6);
    sViewsWithIds.put(R.id.store_distance, 7);
    sViewsWithIds.put(R.id.store_logo, 8);
    sViewsWithIds.put(R.id.store_open_status, 9);
    sViewsWithIds.put(R.id.store_opening_hours, 10);
    sViewsWithIds.put(R.id.store_postal_code, 11);
    sViewsWithIds.put(R.id.view_group, 12);
  }

  private long mDirtyFlags = -1;

  public ViewStoreListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must equal the size set in sIncludes, so that slot 13 exists for the included
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewStoreListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor, not the slot numbers: slot 13 sits between
    // slots 5 and 6. Each cast must match the layout's view class, or a ClassCastException ends
    // construction.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.databinding.ViewDataBinding) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]);
    ((View) bindings[0]).setTag(null);
    // Registers the included stock binding, held by the superclass as stockInfoLayout, as a child
    // so that its rebinding follows this row's.
    setContainedBinding(this.stockInfoLayout);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The view model can only arrive through this override, since setVariable returns false for
   * every id. Or-ing bit 0x1 keeps any other bits and requestRebind schedules a pass, so a row
   * given a new model refreshes its stock line on that pass.
   */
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
    // Invalidating the included binding too makes a full refresh reach the stock line.
    stockInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work waiting in the included binding keeps this row pending even when its own flags are 0.
    if (stockInfoLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused; the row's model is set only through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the type check and the cast below see the same object even if
    // setViewModel runs meanwhile. If either instanceof test fails, a null model included, no
    // status is passed on and the stock line keeps its previous status.
    java.lang.Object viewModel = mViewModel;
    // The row's stock of the viewed product goes to the included stock line.
    if ((dirtyFlags & 0x1L) != 0 && viewModel instanceof app.storelocator.model.StoreListItemViewModel
        && this.stockInfoLayout instanceof databinding.ViewProductStockBinding) {
      ((databinding.ViewProductStockBinding) this.stockInfoLayout).setAvailabilityStatus(((app.storelocator.model.StoreListItemViewModel) viewModel).getStockStatus());
    }
    // Runs the included stock binding last, after any new status has been handed to it.
    executeBindingsOn(stockInfoLayout);
  }
}
