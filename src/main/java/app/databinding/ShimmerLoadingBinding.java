/*
 * Binds a placeholder layout that exposes no views as fields, only its root, and offers factories
 * that inflate the layout or attach to an inflated copy. Callers reach the content through
 * getRoot, since the class declares no view fields or variables.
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
 * Binding of layout view_shimmer_layout_plp: the views the screen code takes.
 */
public abstract class ShimmerLoadingBinding extends ViewDataBinding {
  /**
   * Forwards all three arguments unchanged; with no fields to fill, construction is only the base
   * setup.
   */
  protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShimmerLoadingBinding>inflateInternal(inflater, R.layout.view_shimmer_layout_plp, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, so the caller attaches the returned root.
    return ViewDataBinding.<ShimmerLoadingBinding>inflateInternal(inflater, R.layout.view_shimmer_layout_plp, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View view) {
    // Expects a view inflated from the same layout.
    return (ShimmerLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shimmer_layout_plp);
  }
}
