/*
 * Wraps the view_holder_feature_tile layout, whose only view is one FeatureTile, and offers the
 * usual inflate and bind entry points, all keyed by that layout id.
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
 * Binding of layout view_holder_feature_tile: the views the screen code takes.
 */
public abstract class FeatureTileBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile tile;

  /**
   * The single view is the tile; all content goes through its own API, since there are no bindable
   * variables here.
   */
  protected FeatureTileBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }

  @NonNull
  public static FeatureTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with a parent and attachToRoot false, the root receives the
    // parent's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureTileBinding>inflateInternal(inflater, R.layout.view_holder_feature_tile, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root with no parent and none of the parent's layout params applied.
    return ViewDataBinding.<FeatureTileBinding>inflateInternal(inflater, R.layout.view_holder_feature_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureTileBinding bind(@NonNull View view) {
    // For a root already holding a binding, that binding is returned; another layout makes the
    // cast fail.
    return (FeatureTileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_feature_tile);
  }
}
