/*
 * Binds one row of layout view_store_list_item: the store's logo, address, postal code, distance,
 * opening hours and open status, a closing date with an alert icon and dividers, and a nested
 * stock-info binding. The constructor stores the thirteen view and binding arguments after the
 * three base ones. The view model is typed Object, stored only through the abstract setViewModel
 * and read back by getViewModel. The static helpers inflate or bind the layout, filling in the
 * default binding component where none is given.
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
 * Binding of layout view_store_list_item: the views the screen code takes.
 */
public abstract class ViewStoreListItemBinding extends ViewDataBinding {
  /**
   * Each divider is its own field, so each must be shown or hidden separately.
   */
  @NonNull
  public final android.view.View divider1CloseShopAlert;

  @NonNull
  public final android.view.View divider22CloseShopAlert;

  @NonNull
  public final android.view.View divider2CloseShopAlert;

  @NonNull
  public final android.widget.ImageView icAlert;

  @NonNull
  public final android.widget.TextView shopCloseDate;

  /**
   * Typed as the base ViewDataBinding, so reaching the included layout's own views or setters
   * needs a cast to its concrete binding class.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding stockInfoLayout;

  @NonNull
  public final android.widget.TextView storeAddress;

  @NonNull
  public final android.widget.TextView storeDistance;

  @NonNull
  public final android.widget.ImageView storeLogo;

  @NonNull
  public final android.widget.TextView storeOpenStatus;

  @NonNull
  public final android.widget.TextView storeOpeningHours;

  @NonNull
  public final android.widget.TextView storePostalCode;

  /**
   * A plain View field, whatever container type the layout uses for it.
   */
  @NonNull
  public final android.view.View viewGroup;

  /**
   * Object-typed, so callers of getViewModel must cast to the type they set.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected ViewStoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider1CloseShopAlert, android.view.View divider22CloseShopAlert, android.view.View divider2CloseShopAlert, android.widget.ImageView icAlert, android.widget.TextView shopCloseDate, androidx.databinding.ViewDataBinding stockInfoLayout, android.widget.TextView storeAddress, android.widget.TextView storeDistance, android.widget.ImageView storeLogo, android.widget.TextView storeOpenStatus, android.widget.TextView storeOpeningHours, android.widget.TextView storePostalCode, android.view.View viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1CloseShopAlert = divider1CloseShopAlert;
    this.divider22CloseShopAlert = divider22CloseShopAlert;
    this.divider2CloseShopAlert = divider2CloseShopAlert;
    this.icAlert = icAlert;
    this.shopCloseDate = shopCloseDate;
    this.stockInfoLayout = stockInfoLayout;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeLogo = storeLogo;
    this.storeOpenStatus = storeOpenStatus;
    this.storeOpeningHours = storeOpeningHours;
    this.storePostalCode = storePostalCode;
    this.viewGroup = viewGroup;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewStoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreListItemBinding>inflateInternal(inflater, R.layout.view_store_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is unparented and not attached, so a list adapter must add it itself or use the
    // overload with a parent.
    return ViewDataBinding.<ViewStoreListItemBinding>inflateInternal(inflater, R.layout.view_store_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreListItemBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a view_store_list_item inflation.
    return (ViewStoreListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_store_list_item);
  }
}
