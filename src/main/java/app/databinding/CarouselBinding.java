/*
 * Exposes the details carousel of its layout through one final field, with static factories that
 * inflate the layout or wrap a view already inflated from it.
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
 * Binding of layout view_holder_carousel_tile: the views the screen code takes.
 */
public abstract class CarouselBinding extends ViewDataBinding {
  /**
   * Final and set once, so the same carousel instance is returned for the whole life of this
   * binding.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel detailsCarousel;

  /**
   * Stores the carousel the subclass located; component, root and field count go to
   * ViewDataBinding.
   */
  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel detailsCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsCarousel = detailsCarousel;
  }

  /**
   * Shortcut that supplies DataBindingUtil's default component to the four-argument form.
   */
  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false with a non-null root only borrows root's layout
   * parameters.
   */
  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselBinding>inflateInternal(inflater, R.layout.view_holder_carousel_tile, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<CarouselBinding>inflateInternal(inflater, R.layout.view_holder_carousel_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View view) {
    // Casting the base result fails unless the view was inflated from view_holder_carousel_tile.
    return (CarouselBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_carousel_tile);
  }
}
