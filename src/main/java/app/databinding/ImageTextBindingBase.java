/*
 * Abstract base holding the root ConstraintLayout, image and text of an image-and-text row; a
 * subclass supplies the views and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the image-and-text row: the root layout, the image and the text.
 */
public abstract class ImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The fields are final and set once, after the super call registers the root and the local field
   * count.
   */
  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView image, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.text = text;
  }
}
