/*
 * Holds the tile view of one inflated layout and offers static ways to get an instance. The three
 * inflate overloads create the view hierarchy, and bind wraps a view that was already inflated.
 * Each one ends in ViewDataBinding with this class's layout. All of them except the four-argument
 * inflate use DataBindingUtil's default component.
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
 * Binding of layout view_holder_home_content_tile: the views the screen code takes.
 */
public abstract class AbstractHomeContentTileBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HomeContentTile tile;

  /**
   * _localFieldCount goes straight to ViewDataBinding; this class only keeps the tile reference.
   */
  protected AbstractHomeContentTileBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HomeContentTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static AbstractHomeContentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The views are added to root only when attachToRoot is true and root is not null.
   */
  @NonNull
  public static AbstractHomeContentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractHomeContentTileBinding>inflateInternal(inflater, R.layout.view_holder_home_content_tile, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false: the views come back detached, and the caller adds them.
   */
  @NonNull
  public static AbstractHomeContentTileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractHomeContentTileBinding>inflateInternal(inflater, R.layout.view_holder_home_content_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from view_holder_home_content_tile and casts the result to this type.
   */
  @NonNull
  public static AbstractHomeContentTileBinding bind(@NonNull View view) {
    return (AbstractHomeContentTileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_home_content_tile);
  }
}
