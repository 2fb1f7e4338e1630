/*
 * Abstract binding base for a layout holding one image view, which a subclass passes in and this
 * class keeps in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Bindable label text; it stays null until something assigns it.
   */
  @Bindable
  protected String imageLabel;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
