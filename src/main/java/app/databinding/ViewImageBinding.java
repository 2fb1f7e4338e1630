/*
 * Binds layout view_image and exposes its single ImageView. The static inflate overloads and bind
 * map to that layout. The shorter inflate overloads supply the default binding component, and the
 * one-argument form also uses no parent.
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
 * Binding of layout view_image: the views the screen code takes.
 */
public abstract class ViewImageBinding extends ViewDataBinding {
  /**
   * Holds no image itself; callers load the picture into this view.
   */
  @NonNull
  public final android.widget.ImageView image;

  protected ViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed on unchanged.
    return ViewDataBinding.<ViewImageBinding>inflateInternal(inflater, R.layout.view_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewImageBinding>inflateInternal(inflater, R.layout.view_image, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a view_image inflation.
    return (ViewImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_image);
  }
}
