/*
 * Holds the two views of the view_more_item layout, an icon and the item root, plus one untyped
 * bindable model. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and bind wraps a view that was already inflated. The concrete subclass implements setModel.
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
 * Binding of layout view_more_item: the views the screen code takes.
 */
public abstract class MoreItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemIcon;

  @NonNull
  public final android.view.View itemRoot;

  @Bindable
  protected java.lang.Object mModel;

  protected MoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemIcon, android.view.View itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemRoot = itemRoot;
  }

  /**
   * getModel only reads mModel, so it returns null until that field has been assigned.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    return mModel;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreItemBinding>inflateInternal(inflater, R.layout.view_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the inflated root has no parent and no layout
    // params from one, and the caller must add it to a container.
    return ViewDataBinding.<MoreItemBinding>inflateInternal(inflater, R.layout.view_more_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from view_more_item. A binding of another type fails
    // with ClassCastException.
    return (MoreItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_more_item);
  }
}
