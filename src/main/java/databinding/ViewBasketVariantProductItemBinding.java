/*
 * Holds a variant basket product row: fourteen views are looked up by id from the root when the
 * binding is built, and a BasketProductViewModel is kept through setViewModel and getViewModel.
 * Setting the view model or calling invalidateAll raises dirty bit 0x1 and schedules a rebind.
 * executeBindings only clears the bits, so this class writes to no view.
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
 * Binding of layout view_basket_variant_product_item (tag "layout/view_basket_variant_product_item_0"): a product row of a variant basket (BasketVariantProductAdapter), views looked up by id.
 */
public class ViewBasketVariantProductItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Field initializers run in textual order right after super returns, so this field and the view
   * lookups below are set before the constructor body clears the root tag.
   */
  private long mDirtyFlags = -1;

  /**
   * getRoot works here because ViewDataBinding already holds the root; findViewById searches the
   * root's subtree and gives null for an id the layout lacks, whatever the annotation says.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group itemAdditionalServiceGroup = getRoot().findViewById(R.id.item_additional_service_group);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer additionalServicesRv = getRoot().findViewById(R.id.additional_services_rv);

  @NonNull
  public final android.widget.TextView depositTypeTitle = getRoot().findViewById(R.id.deposit_type_title);

  @NonNull
  public final android.widget.TextView basketAdditionalServiceTitle = getRoot().findViewById(R.id.basket_additional_service_title);

  @NonNull
  public final android.widget.TextView depositText = getRoot().findViewById(R.id.deposit_text);

  @NonNull
  public final android.widget.TextView itemError = getRoot().findViewById(R.id.item_error);

  @NonNull
  public final android.widget.TextView errorText = getRoot().findViewById(R.id.error_text);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPriceLabel = getRoot().findViewById(R.id.was_price_label);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemPreviousPrice = getRoot().findViewById(R.id.item_previous_price);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView uvpWasPriceLegalText = getRoot().findViewById(R.id.uvp_was_price_legal_text);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton fixedBasketButton = getRoot().findViewById(R.id.fixed_basket_button);

  @NonNull
  public final android.widget.ImageView energyLabel = getRoot().findViewById(R.id.energy_label);

  @NonNull
  public final android.widget.ImageView increment = getRoot().findViewById(R.id.increment);

  @NonNull
  public final android.widget.ImageView decrement = getRoot().findViewById(R.id.decrement);

  @Nullable
  protected app.basket.BasketProductViewModel mViewModel;

  public void setViewModel(@Nullable app.basket.BasketProductViewModel viewModel) {
    // Null is accepted; the field is written outside the lock, and only the dirty bit is updated
    // under it.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public app.basket.BasketProductViewModel getViewModel() {
    return mViewModel;
  }

  public ViewBasketVariantProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id table: only the root is collected, and the other views come from the
    // findViewById fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewBasketVariantProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Reads the flags under the lock and reports true until executeBindings has cleared them.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the view model can be set only through setViewModel.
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
