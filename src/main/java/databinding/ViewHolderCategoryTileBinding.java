package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_holder_category_tile (tag "layout/view_holder_category_tile_0"): the checked-in app.databinding.CategoryTileBinding2 maps the
 * views; this is the name the data binder mapper creates.
 */
public class ViewHolderCategoryTileBinding extends app.databinding.CategoryTileBinding2 {
  public ViewHolderCategoryTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
