/*
 * Gives typed access to the single text view of its layout, either by inflating the layout or by
 * binding a view that was already made from it.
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
 * Binding of layout fragment_delivery_returns: the views the screen code takes.
 */
public abstract class ProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deliveryReturnsText;

  /**
   * Keeps the text view the subclass found; with no variables declared, nothing in this class ever
   * schedules a rebind.
   */
  protected ProductDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView deliveryReturnsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryReturnsText = deliveryReturnsText;
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated; root and attachToRoot decide whether the new view is
    // added to root right away or only sized for it.
    return ViewDataBinding.<ProductDescriptionBinding>inflateInternal(inflater, R.layout.fragment_delivery_returns, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false with the default component: the view is created
    // detached.
    return ViewDataBinding.<ProductDescriptionBinding>inflateInternal(inflater, R.layout.fragment_delivery_returns, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDescriptionBinding bind(@NonNull View view) {
    // Reuses an existing view of this layout; the cast holds because the layout id selects this
    // binding class.
    return (ProductDescriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_delivery_returns);
  }
}
