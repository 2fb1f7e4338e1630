/*
 * Binds one debug list row to a model of any type through an abstract setter and a plain getter,
 * with static factories that inflate the row or wrap a view already inflated from it.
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
 * Binding of layout view_debug_item: the views the screen code takes.
 */
public abstract class DebugItemBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be bound; the layout decides how it is shown, and the field
   * is null until set.
   */
  @Bindable
  protected java.lang.Object mModel;

  /**
   * Takes no views, since this binding exposes only the model variable.
   */
  protected DebugItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the concrete subclass stores the model and refreshes the row; null is allowed.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    return mModel;
  }

  /**
   * Adds DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides layout parameters only, which suits rows
    // handed to a list adapter.
    return ViewDataBinding.<DebugItemBinding>inflateInternal(inflater, R.layout.view_debug_item, root, attachToRoot, component);
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is returned detached.
    return ViewDataBinding.<DebugItemBinding>inflateInternal(inflater, R.layout.view_debug_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugItemBinding bind(@NonNull View view) {
    // Valid only for views inflated from view_debug_item.
    return (DebugItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_debug_item);
  }
}
