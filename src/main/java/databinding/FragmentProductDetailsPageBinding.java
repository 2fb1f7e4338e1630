package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.ProductDetailsBindingImpl;

/**
 * Binding of layout fragment_product_details_page (tag "layout/fragment_product_details_page_0"):
 * the product details page that ProductDetailsFragment reads as a ProductDetailsBinding. Its views
 * and their slots are those of ProductDetailsBindingImpl.
 */
public class FragmentProductDetailsPageBinding extends ProductDetailsBindingImpl {

  public FragmentProductDetailsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
