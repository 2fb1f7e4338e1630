/*
 * Gives a product list row typed access to its buttons, labels, price views and nested bindings,
 * and keeps the row's display values. Each view field is looked up by id from the root in its own
 * initializer, and the price and label sub-layouts are bound through DataBindingUtil. The setters
 * only store values in protected fields; nothing here marks the binding dirty or requests a
 * rebind. Rows are made with DataBindingUtil.inflate, or attached to an existing view with bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_product_list_item (tag "layout/view_product_list_item_0"): a product row of the product list: its buttons, labels, snackbar and price views, looked up by id, and its variables.
 */
public abstract class ProductListItemBinding extends ViewDataBinding {
  /**
   * Field initializers run right after the super constructor returns, so getRoot() already holds
   * the row's root when each lookup runs; the lookups happen once, in declaration order.
   */
  @NonNull
  public final android.widget.TextView snackbar = getRoot().findViewById(R.id.snackbar);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton basketButton = getRoot().findViewById(R.id.basket_button);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton liefertButton = getRoot().findViewById(R.id.liefert_button);

  @NonNull
  public final android.view.View addButton = getRoot().findViewById(R.id.add_button);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton optionsButton = getRoot().findViewById(R.id.options_button);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton optionsQuantityButton = getRoot().findViewById(R.id.options_quantity_button);

  @NonNull
  public final android.widget.ImageView quantityUpButton = getRoot().findViewById(R.id.quantity_up_button);

  @NonNull
  public final android.widget.ImageView quantityDownButton = getRoot().findViewById(R.id.quantity_down_button);

  @NonNull
  public final android.widget.ImageView energyLabel = getRoot().findViewById(R.id.energy_label);

  @NonNull
  public final android.widget.TextView energyDatasheetLink = getRoot().findViewById(R.id.energy_datasheet_link);

  @NonNull
  public final android.widget.TextView delayedLabel = getRoot().findViewById(R.id.delayed_label);

  @NonNull
  public final android.widget.TextView discontinuedLabel = getRoot().findViewById(R.id.discontinued_label);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPriceInfo = getRoot().findViewById(R.id.was_price_info);

  /**
   * DataBindingUtil.bind returns the binding already attached to the price layout view if it has
   * one, and otherwise creates one for that view's layout.
   */
  @NonNull
  public final ListProductPriceBinding priceLayout = DataBindingUtil.bind(getRoot().findViewById(R.id.price_layout));

  /**
   * Declared as the base binding type, so without a cast only its root and general binding methods
   * can be reached.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding onlineLabel = DataBindingUtil.bind(getRoot().findViewById(R.id.online_label));

  @NonNull
  public final androidx.databinding.ViewDataBinding regionalLabel = DataBindingUtil.bind(getRoot().findViewById(R.id.regional_label));

  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel mProduct;

  @Nullable
  protected String mAddButtonText;

  @Nullable
  protected String mOptionsButtonText;

  @Nullable
  protected String mLiefertButtonText;

  @Nullable
  protected String mOptionsQuantityButtonText;

  /**
   * Boxed, so null means not set; mShowOnlineLabel, by contrast, defaults to false.
   */
  @Nullable
  protected Boolean mShowQuantityOptions;

  protected boolean mShowOnlineLabel;

  /**
   * Takes no views because the field initializers find them; this constructor only passes the root
   * and the field count on.
   */
  protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only stores the model; the row's views do not change when it is set.
   */
  public void setProduct(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product) {
    this.mProduct = product;
  }

  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel getProduct() {
    return mProduct;
  }

  public void setAddButtonText(String addButtonText) {
    this.mAddButtonText = addButtonText;
  }

  @Nullable
  public String getAddButtonText() {
    return mAddButtonText;
  }

  public void setOptionsButtonText(String optionsButtonText) {
    this.mOptionsButtonText = optionsButtonText;
  }

  @Nullable
  public String getOptionsButtonText() {
    return mOptionsButtonText;
  }

  public void setLiefertButtonText(String liefertButtonText) {
    this.mLiefertButtonText = liefertButtonText;
  }

  @Nullable
  public String getLiefertButtonText() {
    return mLiefertButtonText;
  }

  public void setOptionsQuantityButtonText(String optionsQuantityButtonText) {
    this.mOptionsQuantityButtonText = optionsQuantityButtonText;
  }

  @Nullable
  public String getOptionsQuantityButtonText() {
    return mOptionsQuantityButtonText;
  }

  public void setShowQuantityOptions(Boolean showQuantityOptions) {
    this.mShowQuantityOptions = showQuantityOptions;
  }

  @Nullable
  public Boolean getShowQuantityOptions() {
    return mShowQuantityOptions;
  }

  public void setShowOnlineLabel(boolean showOnlineLabel) {
    this.mShowOnlineLabel = showOnlineLabel;
  }

  public boolean getShowOnlineLabel() {
    return mShowOnlineLabel;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding for view_product_list_item and the return type is
    // inferred; root and attachToRoot have their usual inflate meaning.
    return DataBindingUtil.inflate(inflater, R.layout.view_product_list_item, root, attachToRoot);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_product_list_item, null, false);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View view) {
    // Passes no layout id, so the library reads the layout from the view's tag; a view that
    // already has a binding gets that binding back.
    return DataBindingUtil.bind(view);
  }
}
