/*
 * Holds final references to the four views of a product theme tile, so screen code reaches the
 * card, image, title and top space directly instead of looking them up by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the product theme tile: its card, image, title and top space.
 */
public abstract class ProductThemeBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView productThemeCard;

  @NonNull
  public final android.widget.ImageView productThemeImage;

  @NonNull
  public final android.widget.TextView productThemeTitle;

  @NonNull
  public final android.view.View topSpace;

  /**
   * Passes the component, root and count of observed fields to ViewDataBinding, then keeps each
   * view argument exactly as given.
   */
  protected ProductThemeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView productThemeCard, android.widget.ImageView productThemeImage, android.widget.TextView productThemeTitle, android.view.View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productThemeCard = productThemeCard;
    this.productThemeImage = productThemeImage;
    this.productThemeTitle = productThemeTitle;
    this.topSpace = topSpace;
  }
}
