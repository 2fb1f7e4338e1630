/*
 * Binds a product row whose two special views, a fixed basket button and an info message
 * container, are looked up on the root with findViewById rather than taken from the mapBindings
 * array, which has only the root's slot. setViewModel stores the product view model in the
 * superclass field and, like invalidateAll, marks the single dirty bit and requests a rebind.
 * executeBindings only clears that bit, so no view is filled from the view model here.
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
 * Binding of layout view_product_for_variant (tag "layout/view_product_for_variant_0"), made by DataBinderMapperImpl: a suggested product row of the product details page; the views are found by id.
 */
public class ViewProductForVariantBinding extends app.databinding.ProductInBasketBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public ViewProductForVariantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, for the root, since both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewProductForVariantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // findViewById returns null when an id is not in the inflated layout, and that null is what
    // the superclass would then receive.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton) root.findViewById(R.id.fixed_basket_button)
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) root.findViewById(R.id.info_message_container));
    ((View) bindings[0]).setTag(null);
    // Sets this binding as the root's tag once the root's layout tag is cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable viewmodels.ProductInBasket viewModel) {
    // Stores the model in the superclass field, then flags a rebind under the lock.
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
      // The flags are read under the same lock that sets and clears them.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The view model is set only through the typed setViewModel; any id here gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the bit without writing to either looked-up view.
      mDirtyFlags = 0;
    }
  }
}
