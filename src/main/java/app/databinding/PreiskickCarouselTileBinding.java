/*
 * Binds the tile layout view_holder_preiskick_carousel_tile, whose one exposed view is a carousel
 * found by id under the root. There are no bindable variables. Instances come from the inflate
 * overloads or from bind, all tied to this layout id.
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
 * Binding of layout view_holder_preiskick_carousel_tile: the views the screen code takes.
 */
public abstract class PreiskickCarouselTileBinding extends ViewDataBinding {
  /** The price-kick carousel of the tile (id preiskick_carousel). */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal.PreiskickCarousel preiskickCarousel =
      getRoot().findViewById(R.id.preiskick_carousel);

  /**
   * The field lookup depends on this order. Java runs instance field initializers only after super
   * returns, so getRoot already gives the inflated root when findViewById runs. The lookup happens
   * once and is not repeated.
   */
  protected PreiskickCarouselTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PreiskickCarouselTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreiskickCarouselTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreiskickCarouselTileBinding>inflateInternal(inflater, R.layout.view_holder_preiskick_carousel_tile, root, attachToRoot, component);
  }

  @NonNull
  public static PreiskickCarouselTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the tile's root lacks parent layout params until a
    // container adds it.
    return ViewDataBinding.<PreiskickCarouselTileBinding>inflateInternal(inflater, R.layout.view_holder_preiskick_carousel_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreiskickCarouselTileBinding bind(@NonNull View view) {
    return (PreiskickCarouselTileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_preiskick_carousel_tile);
  }
}
