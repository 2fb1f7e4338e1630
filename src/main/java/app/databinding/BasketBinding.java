/*
 * Turns the basket screen layout into a typed binding. Inflating or binding produces the concrete
 * subclass, which passes a footer binding, a message container and a product list to the
 * constructor. Every inflate overload ends in the library's inflateInternal with the same layout
 * id. No bindable variables exist, so screen code fills the list and footer directly.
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
 * Binding of layout fragment_basket: the views the screen code takes.
 */
public abstract class BasketBinding extends ViewDataBinding {
  /**
   * A binding of the included footer layout, not a view. Its getRoot gives the footer's root view.
   */
  @NonNull
  public final databinding.ViewBasketFooterBinding footer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageLayout;

  /**
   * Shows no rows until screen code sets a layout manager and an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productRecyclerView;

  protected BasketBinding(Object _bindingComponent, View _root, int _localFieldCount, databinding.ViewBasketFooterBinding footer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageLayout, androidx.recyclerview.widget.RecyclerView productRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.messageLayout = messageLayout;
    this.productRecyclerView = productRecyclerView;
  }

  /**
   * Passes the default component, which is null unless one has been registered.
   */
  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, component);
  }

  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BasketBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_basket inflation, or the cast to this class cannot
   * hold.
   */
  @NonNull
  public static BasketBinding bind(@NonNull View view) {
    return (BasketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_basket);
  }
}
