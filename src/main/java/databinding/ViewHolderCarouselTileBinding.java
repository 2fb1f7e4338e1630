package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_holder_carousel_tile (tag "layout/view_holder_carousel_tile_0"): the checked-in app.databinding.DetailsCarouselBinding maps the
 * views; this is the name the data binder mapper creates.
 */
public class ViewHolderCarouselTileBinding extends app.databinding.DetailsCarouselBinding {
  public ViewHolderCarouselTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
