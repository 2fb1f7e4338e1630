/*
 * Binds a basket product row: the superclass receives fourteen id-found views, this class keeps
 * three more text views, and one item object drives them all. setItem or invalidateAll raises
 * dirty bit 0x1 and schedules a rebind. executeBindings then, if the item is a
 * BasketProductViewModel, writes name, price and total into the three texts, toggles the prepaid
 * label and pushes order limits, availability, count and enablement into the quantity button
 * through ButtonBindingAdapters.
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
 * Binding of layout view_basket_product_item (tag "layout/view_basket_product_item_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewBasketProductItemBinding extends app.databinding.BasketProductItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 14 follow the alphabetical order of the ids and must match the casts passed to
    // the superclass constructor; slots 15 to 17 have no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_text, 1);
    sViewsWithIds.put(R.id.item_additional_service_group, 2);
    sViewsWithIds.put(R.id.item_additional_services_label, 3);
    sViewsWithIds.put(R.id.item_additional_services_list, 4);
    sViewsWithIds.put(R.id.item_decrease_button, 5);
    sViewsWithIds.put(R.id.item_deposit, 6);
    sViewsWithIds.put(R.id.item_energy_label, 7);
    sViewsWithIds.put(R.id.item_error, 8);
    sViewsWithIds.put(R.id.item_increase_button, 9);
    sViewsWithIds.put(R.id.item_prepaid_label, 10);
    sViewsWithIds.put(R.id.item_previous_price, 11);
    sViewsWithIds.put(R.id.item_quantity_button, 12);
    sViewsWithIds.put(R.id.uvp_was_price_legal_text, 13);
    sViewsWithIds.put(R.id.was_price_label, 14);
  }

  /** The product's name, bound to the item's name. */
  @NonNull
  private final android.widget.TextView mboundView15;

  /** The unit price, bound to the item's price. */
  @NonNull
  private final android.widget.TextView mboundView16;

  /** The line's total, bound to the item's total price. */
  @NonNull
  private final android.widget.TextView mboundView17;

  private long mDirtyFlags = -1;

  public ViewBasketProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots: the root at 0, fourteen id views, and at 15 to 17 three text views that
    // mapBindings locates by their binding tags rather than by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ViewBasketProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]);
    ((View) bindings[0]).setTag(null);
    // Each of these views has its binding tag cleared once it has been stored.
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    // Stored outside the lock; any object type is accepted here, but only a BasketProductViewModel
    // changes the views on the next rebind.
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
    // Returns false for every id, so the item is set only through setItem.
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
    // When the item is null or of another type, the views keep whatever they showed before; since
    // 0x1 is the only bit, every change rebinds all fields.
    if ((dirtyFlags & 0x1L) != 0 && mItem instanceof app.basket.BasketProductViewModel) {
      app.basket.BasketProductViewModel item = (app.basket.BasketProductViewModel) mItem;
      mboundView15.setText(item.getName());
      mboundView16.setText(item.getPrice());
      mboundView17.setText(item.getTotalPrice());
      // A prepaid (voucher PIN) line ignores the stock.
      itemPrepaidLabel.setVisibility(item.getIgnoreStock() ? View.VISIBLE : View.GONE);
      // The limits first: the counter's icon depends on the minimum order.
      app.databinding.adapters.ButtonBindingAdapters.bindFixedBasketMinOrder(itemQuantityButton, item.getMinOrderQuantity());
      app.databinding.adapters.ButtonBindingAdapters.bindFixedBasketMaxOrder(itemQuantityButton, item.getMaxOrderQuantity());
      // The stock amount comes from getOrderLimit, not from a separate stock getter on the item.
      app.databinding.adapters.ButtonBindingAdapters.bindFixedBasketStockAmount(itemQuantityButton, item.getOrderLimit());
      app.databinding.adapters.ButtonBindingAdapters.bindFixedBasketStockAvailable(itemQuantityButton, item.isAvailable());
      // The count is applied only after the min, max, stock amount and availability are on the
      // button.
      app.databinding.adapters.ButtonBindingAdapters.bindFixedBasketCounterAmount(itemQuantityButton, item.getQuantity());
      // Enablement is read from isAddButtonEnabled, separately from isAvailable above.
      app.databinding.adapters.ButtonBindingAdapters.bindFixedBasketEnabled(itemQuantityButton, item.isAddButtonEnabled());
    }
  }
}
