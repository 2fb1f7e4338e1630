/*
 * Holds the three views of a small button, a container layout, an icon and a label, which a
 * concrete subclass passes in. It has no variables or factories, so the subclass does all the
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Small general button (layout button_general_small): background container, optional icon and
 * label.
 */
public abstract class SmallButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout button;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView label;

  /**
   * Keeps the views exactly as passed, so they must be found before construction.
   */
  protected SmallButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout button, android.widget.ImageView image, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.label = label;
  }
}
