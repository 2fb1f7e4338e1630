/*
 * Binds a product list row. mapBindings collects the root and seven id-mapped views, which become
 * public fields, and the setters for the product, the basket-button switch and a view model each
 * mark the one dirty bit and request a rebind. When the rebind runs, executeBindings clears the
 * bit and rewrites the views from the current state every time: name and price from the product,
 * the two quantity buttons from whether the product is saved, and the add-to-basket button from
 * showBasketButton. With no product, both texts are cleared and both quantity buttons hidden.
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
 * Binding of layout view_product_list_item (tag "layout/view_product_list_item_0"): finds the views by id; variables are kept for the screen
 * code to read. The product's name and price are bound from the product variable, as the layout's
 * expressions do, and so is which of the favourite buttons shows (add, or remove once saved); the
 * add-to-basket button shows when showBasketButton is set.
 */
public class ViewProductListItemBinding extends app.databinding.ProductListItemBinding {
  /**
   * Slot 1; shown only while showBasketButton is true.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton addToBasketButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton basketButton;

  @NonNull
  public final android.widget.ImageView increaseButton;

  @NonNull
  public final android.widget.ImageView refreshButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryAddButton;

  /**
   * Set to the product's name on every rebind, or cleared to null when no product is set.
   */
  @NonNull
  public final android.widget.TextView productName;

  /**
   * Takes the text from getFormattedPrice, so any formatting is the view model's.
   */
  @NonNull
  public final android.widget.TextView productPrice;

  /**
   * Null and false act alike: both keep the add-to-basket button hidden.
   */
  @Nullable
  protected java.lang.Boolean mShowBasketButton;

  @Nullable
  protected java.lang.Object mViewModel;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers 1 to 7 match the indexes cast in the private constructor, so the two must
    // change together.
    sViewsWithIds.put(R.id.add_to_basket_button, 1);
    sViewsWithIds.put(R.id.basket_button, 2);
    sViewsWithIds.put(R.id.increase_button, 3);
    sViewsWithIds.put(R.id.refresh_button, 4);
    sViewsWithIds.put(R.id.secondary_add_button, 5);
    sViewsWithIds.put(R.id.product_name, 6);
    sViewsWithIds.put(R.id.product_price, 7);
  }

  /**
   * -1 keeps hasPendingBindings true until the first pass; after that only 0x1 is ever set, by the
   * setters and invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ViewProductListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at 0 plus the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.addToBasketButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1];
    this.basketButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[2];
    this.increaseButton = (android.widget.ImageView) bindings[3];
    this.refreshButton = (android.widget.ImageView) bindings[4];
    this.secondaryAddButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[5];
    this.productName = (android.widget.TextView) bindings[6];
    this.productPrice = (android.widget.TextView) bindings[7];
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root after the root's layout tag is cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setProduct(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product) {
    // The superclass stores the product; this override adds the dirty bit and the rebind so the
    // name, price and buttons follow the new product.
    super.setProduct(product);
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  
  public void setShowBasketButton(@Nullable java.lang.Boolean showBasketButton) {
    // Kept only in this class; executeBindings reads it for the add-to-basket button.
    this.mShowBasketButton = showBasketButton;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  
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
      // Sets the same single bit the setters use, so a full invalidation and a setter call lead to
      // the same full pass.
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
    // Variables reach this class through the typed setters only; any id passed here is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are not checked: since only one bit exists, every pass rewrites all the views it
    // touches. Clearing before the writes means a setter called meanwhile sets the bit again and
    // asks for another pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Read once from the superclass field, so every line below works on the same product even if
    // setProduct runs meanwhile.
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product = mProduct;
    // A null product clears the text rather than keeping earlier values.
    productName.setText(product != null ? product.getName() : null);
    productPrice.setText(product != null ? product.getFormattedPrice() : null);
    // The favourite pair: add while the product is not on the list, remove while it is.
    boolean saved = product != null && product.isSaved();
    // Example: a product with isSaved() true gives saved true, so the up button is GONE and the
    // down button VISIBLE; false shows up and hides down. With no product, saved is false but the
    // product check also fails, so both buttons are GONE.
    quantityUpButton.setVisibility(product != null && !saved ? View.VISIBLE : View.GONE);
    quantityDownButton.setVisibility(saved ? View.VISIBLE : View.GONE);
    // Boolean.TRUE.equals is false for null, so the button stays GONE until
    // setShowBasketButton(true) is called.
    addToBasketButton.setVisibility(Boolean.TRUE.equals(mShowBasketButton) ? View.VISIBLE : View.GONE);
  }
}
