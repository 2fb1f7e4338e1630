/*
 * Binds one product row of the my-list screen. Fifteen views found by id and three included
 * layouts (regional tag, online-only tag and price block) are handed to
 * app.databinding.MyListProductItemBinding. setViewModel marks bit 0x1. executeBindings then fills
 * the name and three status labels when the model is a mylist.ItemModel with a product, and
 * afterwards runs each included binding. invalidateAll and hasPendingBindings reach the included
 * bindings too.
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
 * Binding of layout view_my_list_product_item (tag "layout/view_my_list_product_item_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewMyListProductItemBinding extends app.databinding.MyListProductItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // Includes in the root (index 0) take slots 16 to 18 of the same array. mapBindings binds each
    // as its own binding object, which is why those slots are cast to ViewDataBinding and
    // ViewListProductPriceBinding rather than to views.
    sIncludes.setIncludes(0, new String[] {"view_regional_product_tag", "view_online_only_product_tag", "view_list_product_price"}, new int[] {16, 17, 18}, new int[] {R.layout.view_regional_product_tag, R.layout.view_online_only_product_tag, R.layout.view_list_product_price});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_button, 1);
    sViewsWithIds.put(R.id.basket_button_remove, 2);
    sViewsWithIds.put(R.id.check_box, 3);
    sViewsWithIds.put(R.id.check_box_image, 4);
    sViewsWithIds.put(R.id.delete_cta, 5);
    sViewsWithIds.put(R.id.discontinued_label, 6);
    sViewsWithIds.put(R.id.energy_datasheet_text, 7);
    sViewsWithIds.put(R.id.energy_image, 8);
    sViewsWithIds.put(R.id.error_text, 9);
    sViewsWithIds.put(R.id.help, 10);
    sViewsWithIds.put(R.id.product_name, 11);
    sViewsWithIds.put(R.id.see_options_button, 12);
    sViewsWithIds.put(R.id.see_options_button_with_quantity, 13);
    sViewsWithIds.put(R.id.sold_out_label, 14);
    sViewsWithIds.put(R.id.uvp_was_price_legal_text, 15);
  }

  private long mDirtyFlags = -1;

  public ViewMyListProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots cover indexes 0 to 18: the root, the fifteen views with ids and the three
    // includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ViewMyListProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these arguments is set by the parent constructor, not by slot number: slot 16
    // comes between 10 and 11, and slot 17 comes after 11.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (androidx.databinding.ViewDataBinding) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (androidx.databinding.ViewDataBinding) bindings[17]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[12]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (databinding.ViewListProductPriceBinding) bindings[18]
        , (android.widget.TextView) bindings[15]);
    ((View) bindings[0]).setTag(null);
    // Marks this binding as the parent of each included binding, so their own rebind requests are
    // handled through this one.
    setContainedBinding(this.onlineOnlyConstraintLayout2);
    setContainedBinding(this.propositionConstraintLayout);
    setContainedBinding(this.strikeThroughPreviousPrice);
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
    // Each included binding is invalidated as well, so after a full reset the tags and the price
    // block redraw along with the row.
    onlineOnlyConstraintLayout2.invalidateAll();
    propositionConstraintLayout.invalidateAll();
    strikeThroughPreviousPrice.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The row still counts as pending while any included binding has pending work, even when its
    // own flag is clear.
    if (onlineOnlyConstraintLayout2.hasPendingBindings()) {
      return true;
    }
    if (propositionConstraintLayout.hasPendingBindings()) {
      return true;
    }
    if (strikeThroughPreviousPrice.hasPendingBindings()) {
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The row's product name; the discontinued, energy data sheet and sold-out labels show only
    // for a product that is so.
    if ((dirtyFlags & 0x1L) != 0 && mViewModel instanceof mylist.ItemModel
        && ((mylist.ItemModel) mViewModel).getProduct() != null) {
      // Reached only when the flag is set, the model is a mylist.ItemModel and its product is not
      // null. With another model type or no product, these views keep their previous state.
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product =
          ((mylist.ItemModel) mViewModel).getProduct();
      productName.setText(product.getName());
      discontinuedLabel.setVisibility(product.isShowDiscontinuedLabel() ? View.VISIBLE : View.GONE);
      // The energy data sheet text shows only when the product's sheet link is not an empty
      // string.
      energyDatasheetText.setVisibility(!product.getEnergyRatingSheetLink().isEmpty() ? View.VISIBLE : View.GONE);
      soldOutLabel.setVisibility(product.isProductSoldOut() ? View.VISIBLE : View.GONE);
    }
    // The included layouts apply their changes after the row's own writes, so one pass of the row
    // also brings the tags and the price block up to date.
    executeBindingsOn(onlineOnlyConstraintLayout2);
    executeBindingsOn(propositionConstraintLayout);
    executeBindingsOn(strikeThroughPreviousPrice);
  }
}
