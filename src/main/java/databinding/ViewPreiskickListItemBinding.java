package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.ProductListItemBinding2;

/**
 * Binding of layout view_preiskick_list_item (tag "layout/view_preiskick_list_item_0"): a product
 * row of the price-kick page, which PriceKickAdapter inflates and reads as a ProductTileBinding.
 * Its views and their slots are those of ProductListItemBinding2.
 */
public class ViewPreiskickListItemBinding extends ProductListItemBinding2 {

  public ViewPreiskickListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
