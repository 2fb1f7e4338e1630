/*
 * Inflates or binds layout view_holder_unsupported_tile and exposes no views or variables, so it
 * only yields a root view. All the static helpers end in inflateInternal or bind with that layout
 * and, unless given one, the default binding component.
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
 * Binding of layout view_holder_unsupported_tile: the views the screen code takes.
 */
public abstract class UnsupportedTileBinding extends ViewDataBinding {
  /**
   * Only the base constructor runs; nothing is stored.
   */
  protected UnsupportedTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UnsupportedTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app set a
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnsupportedTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnsupportedTileBinding>inflateInternal(inflater, R.layout.view_holder_unsupported_tile, root, attachToRoot, component);
  }

  @NonNull
  public static UnsupportedTileBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflation is unparented, so the root gets no layout parameters from a container.
    return ViewDataBinding.<UnsupportedTileBinding>inflateInternal(inflater, R.layout.view_holder_unsupported_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnsupportedTileBinding bind(@NonNull View view) {
    // The cast assumes view is the root of that layout.
    return (UnsupportedTileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_unsupported_tile);
  }
}
