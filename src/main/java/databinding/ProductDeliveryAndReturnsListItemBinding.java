/*
 * Binds one delivery-and-returns list row. The constructor maps the row's seven id'd views into
 * the base class fields. setItem stores a DeliveryReturnItem, marks bit 0x1 dirty and asks for a
 * rebind. executeBindings then copies title, price, delivery date, return date and status into the
 * text views, and loads or clears the icon. The setter and the rebind share only mItem and
 * mDirtyFlags, and the flags are read and written only under the instance lock.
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
 * Binding of layout product_delivery_and_returns_list_item (tag "layout/product_delivery_and_returns_list_item_0"): finds the views by id; setting a variable rebinds the views that show it.
 */
public class ProductDeliveryAndReturnsListItemBinding extends app.databinding.ProductDeliveryAndReturnsListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers 1 to 7 must match the casts in the private constructor. Slot 0 is the root,
    // which is why 8 is the array size passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container, 1);
    sViewsWithIds.put(R.id.item_icon, 2);
    sViewsWithIds.put(R.id.item_title, 3);
    sViewsWithIds.put(R.id.item_price, 4);
    sViewsWithIds.put(R.id.item_delivery_date, 5);
    sViewsWithIds.put(R.id.item_return_date, 6);
    sViewsWithIds.put(R.id.item_status, 7);
  }

  /**
   * Starts at -1, with all bits set, so the binding reports pending work until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ProductDeliveryAndReturnsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProductDeliveryAndReturnsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the item bit so the first rebind writes every view even if setItem is never called;
    // with no item the texts become null and the icon is cleared.
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable model.DeliveryReturnItem item) {
    this.mItem = item;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x1 is ever set by this class, so every pending rebind passes this test.
    if ((dirtyFlags & 0x1L) != 0) {
      model.DeliveryReturnItem value = mItem;
      itemTitle.setText(value != null ? value.getTitle() : null);
      itemPrice.setText(value != null ? value.getPrice() : null);
      itemDeliveryDate.setText(value != null ? value.getDeliveryDate() : null);
      itemReturnDate.setText(value != null ? value.getReturnDate() : null);
      itemStatus.setText(value != null ? value.getStatus() : null);
      // Takes the else branch when the item or its URL is null or the URL is empty, e.g. "" leads
      // to setImageDrawable(null), so a reused row does not keep the previous item's picture.
      if (value != null && value.getImageUrl() != null && !value.getImageUrl().isEmpty()) {
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils.loadImage(itemIcon, value.getImageUrl());
      } else {
        itemIcon.setImageDrawable(null);
      }
    }
  }
}
