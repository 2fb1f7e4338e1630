/*
 * Abstract holder for a row of five ImageViews and a StarRatings model. Subclasses pass in the
 * five views in first-to-fifth order and implement setIconModel to assign the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.StarRatings;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  /**
   * The bindable model for the row. It is protected, so only subclasses or code in this package
   * write it, with setIconModel as the public route.
   */
  @Bindable
  protected StarRatings mIconModel;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
                           ImageView fifthIcon) {
    // The views are kept as given, and the constructor checks none of them for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
  }

  public abstract void setIconModel(@Nullable StarRatings iconModel);
}
