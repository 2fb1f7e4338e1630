/*
 * Holds the fixed basket button and the info message container of layout view_product_for_variant,
 * together with the basket product view model. A subclass supplies both views to the constructor
 * and implements setViewModel. setViewModel stores the model that getViewModel reads. The static
 * methods either inflate the layout or bind to an existing view of it.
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
 * Binding of layout view_product_for_variant: the views the screen code takes.
 */
public abstract class ProductInBasketBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton fixedBasketButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer;

  @Bindable
  protected viewmodels.ProductInBasket mViewModel;

  protected ProductInBasketBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton fixedBasketButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixedBasketButton = fixedBasketButton;
    this.infoMessageContainer = infoMessageContainer;
  }

  /**
   * Left to the subclass, which decides how the model's values reach the two views.
   */
  public abstract void setViewModel(@Nullable viewmodels.ProductInBasket viewModel);

  @Nullable
  public viewmodels.ProductInBasket getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductInBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductInBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductInBasketBinding>inflateInternal(inflater, R.layout.view_product_for_variant, root, attachToRoot, component);
  }

  @NonNull
  public static ProductInBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent and without attaching, using the default component.
    return ViewDataBinding.<ProductInBasketBinding>inflateInternal(inflater, R.layout.view_product_for_variant, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductInBasketBinding bind(@NonNull View view) {
    // Returns a binding over an existing view of this layout; the layout id tells the library
    // which class to build.
    return (ProductInBasketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_product_for_variant);
  }
}
