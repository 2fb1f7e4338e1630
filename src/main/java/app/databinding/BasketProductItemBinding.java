/*
 * Turns one basket product row into a typed binding with a bindable untyped item. The static
 * helpers inflate or bind the layout into the concrete subclass, which passes every view to the
 * constructor. Screen code then pushes the row model in through setItem, reads it back through
 * getItem, and drives the quantity and service views through the final fields. Each inflate
 * overload reaches inflateInternal with the same layout id.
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
 * Binding of layout view_basket_product_item: the views the screen code takes.
 */
public abstract class BasketProductItemBinding extends ViewDataBinding {
  /**
   * errorText and itemError are two distinct views of the same type, so their constructor
   * positions must not be swapped.
   */
  @NonNull
  public final android.widget.TextView errorText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group itemAdditionalServiceGroup;

  @NonNull
  public final android.widget.TextView itemAdditionalServicesLabel;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemAdditionalServicesList;

  /**
   * itemDecreaseButton, itemEnergyLabel and itemIncreaseButton are all ImageView, so the compiler
   * cannot catch them in the wrong constructor order.
   */
  @NonNull
  public final android.widget.ImageView itemDecreaseButton;

  @NonNull
  public final android.widget.TextView itemDeposit;

  @NonNull
  public final android.widget.ImageView itemEnergyLabel;

  @NonNull
  public final android.widget.TextView itemError;

  @NonNull
  public final android.widget.ImageView itemIncreaseButton;

  @NonNull
  public final android.widget.TextView itemPrepaidLabel;

  @NonNull
  public final android.widget.TextView itemPreviousPrice;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton itemQuantityButton;

  @NonNull
  public final android.widget.TextView uvpWasPriceLegalText;

  @NonNull
  public final android.widget.TextView wasPriceLabel;

  /**
   * Typed as Object, so nothing here checks what model a row receives. It stays null until a
   * subclass assigns it.
   */
  @Bindable
  protected java.lang.Object mItem;

  /**
   * Fourteen views, each assigned to the field of the same name. A subclass must pass them in
   * exactly this order.
   */
  protected BasketProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView errorText, androidx.constraintlayout.widget.Group itemAdditionalServiceGroup, android.widget.TextView itemAdditionalServicesLabel, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemAdditionalServicesList, android.widget.ImageView itemDecreaseButton, android.widget.TextView itemDeposit, android.widget.ImageView itemEnergyLabel, android.widget.TextView itemError, android.widget.ImageView itemIncreaseButton, android.widget.TextView itemPrepaidLabel, android.widget.TextView itemPreviousPrice, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton itemQuantityButton, android.widget.TextView uvpWasPriceLegalText, android.widget.TextView wasPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.itemAdditionalServiceGroup = itemAdditionalServiceGroup;
    this.itemAdditionalServicesLabel = itemAdditionalServicesLabel;
    this.itemAdditionalServicesList = itemAdditionalServicesList;
    this.itemDecreaseButton = itemDecreaseButton;
    this.itemDeposit = itemDeposit;
    this.itemEnergyLabel = itemEnergyLabel;
    this.itemError = itemError;
    this.itemIncreaseButton = itemIncreaseButton;
    this.itemPrepaidLabel = itemPrepaidLabel;
    this.itemPreviousPrice = itemPreviousPrice;
    this.itemQuantityButton = itemQuantityButton;
    this.uvpWasPriceLegalText = uvpWasPriceLegalText;
    this.wasPriceLabel = wasPriceLabel;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  /**
   * Passes the default component, which is null unless one has been registered. With a parent and
   * attach set to false, the root takes the parent's layout params without being added to it,
   * which is what a RecyclerView adapter needs.
   */
  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketProductItemBinding>inflateInternal(inflater, R.layout.view_basket_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BasketProductItemBinding>inflateInternal(inflater, R.layout.view_basket_product_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_basket_product_item inflation.
   */
  @NonNull
  public static BasketProductItemBinding bind(@NonNull View view) {
    return (BasketProductItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_basket_product_item);
  }
}
