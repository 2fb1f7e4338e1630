/*
 * Exposes four views of a recipe carousel entry to screen code and holds the bound item. How
 * setItem reaches the views is left to the concrete binding. The class declares no inflate or bind
 * helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding base: the views the screen code takes.
 */
public abstract class RecipeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View badge;

  @NonNull
  public final android.view.View favouriteButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

  @NonNull
  public final android.view.View removeButton;

  /**
   * Typed as Object, so any item can be passed; getItem returns the field as it stands, which is
   * null until it is set.
   */
  @Bindable
  protected java.lang.Object mItem;

  /**
   * Each view argument is kept as given; the base class receives the component, root and number of
   * observed fields.
   */
  protected RecipeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View badge, android.view.View favouriteButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage, android.view.View removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.favouriteButton = favouriteButton;
    this.infoMessage = infoMessage;
    this.removeButton = removeButton;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }
}
