/*
 * Binds layout view_detail_carousel_product on top of ItemProductCarouselBinding, adding a
 * product-name text view looked up with findViewById. The product given to setProduct is stored by
 * the parent class, then bit 0x1 is raised and a rebind requested; invalidateAll sets the same
 * bit. executeBindings clears the bits first. It then writes the name and formatted price from
 * mProduct on every run, whatever bits were set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_detail_carousel_product (tag "layout/view_detail_carousel_product_0"), made by DataBinderMapperImpl: the views
 * and variables are those of ItemProductCarouselBinding, which finds them by id. The product's name
 * and price (price_view) are bound from the product variable, as the layout's expressions do.
 */
public class ViewDetailCarouselProductBinding extends ItemProductCarouselBinding {
  @NonNull
  public final android.widget.TextView productName;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public ViewDetailCarouselProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 1 with no id table means mapBindings records only the root; productName is found
    // separately in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewDetailCarouselProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The layout must hold a view with id product_name under root, since executeBindings calls
    // setText on this field without a null check.
    this.productName = root.findViewById(de.lorbevik.business.android.aldi_hu.R.id.product_name);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setProduct(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product) {
    // The parent stores the product, which executeBindings later reads back as mProduct.
    super.setProduct(product);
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
      return mDirtyFlags != 0;
    }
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
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product = mProduct;
    // A null product sets both the name and the price text to null, leaving them empty.
    productName.setText(product != null ? product.getName() : null);
    priceView.setText(product != null ? product.getFormattedPrice() : null);
  }
}
