/*
 * Holds three views of a layout as public final fields set once in the protected constructor: an
 * image, an overlay view and a RecyclerView. It declares no variables, so any binding work is left
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView itemList;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, View overlay, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.itemList = itemList;
  }
}
