/*
 * Exposes the views of a product card in a details carousel and holds the card's product and
 * button labels. It does not take views through its constructor; field initializers look each one
 * up by id from the root. The was-price sub-layout is bound separately through DataBindingUtil.
 * The setters only store values: nothing here marks the binding dirty or touches a view, so
 * applying a new label or product is left to the code that reads these getters. Inflation and
 * binding also go through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_detail_carousel_product (tag "layout/view_detail_carousel_product_0"): a product card of a details carousel, looked up by id, and its variables.
 */
public abstract class ItemProductCarouselBinding extends ViewDataBinding {
  /**
   * Field initializers run after the superclass constructor has stored the root, so getRoot() is
   * usable here; each lookup happens once per binding instance.
   */
  @NonNull
  public final android.widget.ImageView productImage = getRoot().findViewById(R.id.product_image);

  @NonNull
  public final android.widget.ImageView unsavedIcon = getRoot().findViewById(R.id.unsaved_icon);

  @NonNull
  public final android.widget.ImageView savedIcon = getRoot().findViewById(R.id.saved_icon);

  @NonNull
  public final android.widget.ImageView energyRatingImage = getRoot().findViewById(R.id.energy_rating_image);

  @NonNull
  public final android.widget.TextView energyDataSheetLink = getRoot().findViewById(R.id.energy_data_sheet_link);

  @NonNull
  public final android.widget.TextView soldOutLabel = getRoot().findViewById(R.id.sold_out_label);

  @NonNull
  public final android.widget.TextView priceView = getRoot().findViewById(R.id.price_view);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addButton = getRoot().findViewById(R.id.add_button);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton liefertButton = getRoot().findViewById(R.id.liefert_button);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsButton = getRoot().findViewById(R.id.see_options_button);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionsQuantityButton = getRoot().findViewById(R.id.see_options_quantity_button);

  @NonNull
  public final android.view.View bottomActionView = getRoot().findViewById(R.id.bottom_action_view);

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer = getRoot().findViewById(R.id.info_message_container);

  /**
   * The was-price view gets its own binding; DataBindingUtil.bind chooses the binding class from
   * that view's layout.
   */
  @NonNull
  public final app.databinding.ListProductPriceBinding wasPriceLayout = DataBindingUtil.bind(getRoot().findViewById(R.id.was_price_layout));

  /**
   * Set only through setProduct, with no observable registration, so changes inside the model do
   * not mark this binding dirty.
   */
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel mProduct;

  @Nullable
  protected String mAddButtonLabel;

  @Nullable
  protected String mSeeOptionsLabel;

  @Nullable
  protected String mLiefertButtonLabel;

  @Nullable
  protected String mSeeOptionsQuantityLabel;

  /**
   * Defaults to false until setShowQuantity is called.
   */
  protected boolean mShowQuantity;

  /**
   * Takes no views; the field initializers look them up right after this call returns.
   */
  protected ItemProductCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the reference only; no rebind is requested.
   */
  public void setProduct(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel product) {
    this.mProduct = product;
  }

  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel getProduct() {
    return mProduct;
  }

  public void setAddButtonLabel(String addButtonLabel) {
    this.mAddButtonLabel = addButtonLabel;
  }

  @Nullable
  public String getAddButtonLabel() {
    return mAddButtonLabel;
  }

  public void setSeeOptionsLabel(String seeOptionsLabel) {
    this.mSeeOptionsLabel = seeOptionsLabel;
  }

  @Nullable
  public String getSeeOptionsLabel() {
    return mSeeOptionsLabel;
  }

  public void setLiefertButtonLabel(String liefertButtonLabel) {
    this.mLiefertButtonLabel = liefertButtonLabel;
  }

  @Nullable
  public String getLiefertButtonLabel() {
    return mLiefertButtonLabel;
  }

  public void setSeeOptionsQuantityLabel(String seeOptionsQuantityLabel) {
    this.mSeeOptionsQuantityLabel = seeOptionsQuantityLabel;
  }

  @Nullable
  public String getSeeOptionsQuantityLabel() {
    return mSeeOptionsQuantityLabel;
  }

  public void setShowQuantity(boolean showQuantity) {
    this.mShowQuantity = showQuantity;
  }

  public boolean getShowQuantity() {
    return mShowQuantity;
  }

  @NonNull
  public static ItemProductCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate picks the binding class from the layout, and the result is assigned
    // to this type.
    return DataBindingUtil.inflate(inflater, R.layout.view_detail_carousel_product, root, attachToRoot);
  }

  @NonNull
  public static ItemProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_detail_carousel_product, null, false);
  }

  @NonNull
  public static ItemProductCarouselBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return DataBindingUtil.bind(view);
  }
}
