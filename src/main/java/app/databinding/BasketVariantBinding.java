/*
 * Exposes the single basket variant view of its layout through a final field, with static
 * factories that either inflate the layout fresh or wrap a view already inflated from it.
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
 * Binding of layout view_basket_variant: the views the screen code takes.
 */
public abstract class BasketVariantBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed afterwards, so callers can keep a reference
   * to it instead of searching the tree by id.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket.BasketVariantView productsList;

  /**
   * The subclass hands in the view it already found in the inflated tree; the component, root and
   * count go to ViewDataBinding unchanged.
   */
  protected BasketVariantBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket.BasketVariantView productsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsList = productsList;
  }

  /**
   * Delegates to the four-argument form, using the default component from DataBindingUtil.
   */
  @NonNull
  public static BasketVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the inflater still builds layout parameters from
   * root but leaves adding the new view to the caller.
   */
  @NonNull
  public static BasketVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketVariantBinding>inflateInternal(inflater, R.layout.view_basket_variant, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the new root view is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static BasketVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BasketVariantBinding>inflateInternal(inflater, R.layout.view_basket_variant, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's tree was inflated from view_basket_variant.
   */
  @NonNull
  public static BasketVariantBinding bind(@NonNull View view) {
    return (BasketVariantBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_basket_variant);
  }
}
