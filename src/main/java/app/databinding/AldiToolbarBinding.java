/*
 * Gives screen code direct handles on the toolbar views and a bindable view-model slot on top of
 * the library binding base. A concrete subclass hands the views to the constructor and implements
 * setViewModel. Screen code reads the final view fields, passes the model in through that setter,
 * and reads it back through getViewModel, which returns the protected field.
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
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;

/**
 * Screen toolbar (layout toolbar_aldi): left icon, title, optional button and two right icons;
 * title and icons come from the ToolbarViewModel (an icon id of 0 hides the icon).
 */
public abstract class AldiToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.ImageView secondRightIcon;

  /**
   * Null until a subclass assigns it. Marked bindable so a change can be announced to observers
   * under its property id.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel mViewModel;

  /**
   * The views are positional, and three of them share the ImageView type, so passing those in
   * another order compiles but wires the wrong views.
   */
  protected AldiToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, android.widget.Button button, android.widget.ImageView secondRightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.button = button;
    this.secondRightIcon = secondRightIcon;
  }

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel viewModel);

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
