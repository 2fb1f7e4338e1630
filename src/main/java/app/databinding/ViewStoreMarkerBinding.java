/*
 * Typed access to the two image views of the view_store_marker layout. Every static factory ends
 * in ViewDataBinding's inflateInternal or bind with that layout id. The concrete binding subclass
 * fills the final view fields through the constructor.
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
 * Binding of layout view_store_marker: the views the screen code takes.
 */
public abstract class ViewStoreMarkerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView aldiLogo;

  @NonNull
  public final android.widget.ImageView markerPosition;

  /**
   * The first three arguments go to ViewDataBinding, and the two views are stored as final fields,
   * so they must already have been found in the inflated tree.
   */
  protected ViewStoreMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView aldiLogo, android.widget.ImageView markerPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aldiLogo = aldiLogo;
    this.markerPosition = markerPosition;
  }

  @NonNull
  public static ViewStoreMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this call behaves like the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreMarkerBinding>inflateInternal(inflater, R.layout.view_store_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from the root tag are not
    // applied; the caller adds the returned root view itself.
    return ViewDataBinding.<ViewStoreMarkerBinding>inflateInternal(inflater, R.layout.view_store_marker, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreMarkerBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from view_store_marker, using the default component,
    // and casts the result to this type.
    return (ViewStoreMarkerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_store_marker);
  }
}
