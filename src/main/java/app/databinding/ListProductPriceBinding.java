/*
 * Gives a product row's price area typed access to two text views, and declares bindable price,
 * deposit and tax values whose setters a subclass supplies. The four view fields are looked up by
 * id on the root once the base constructor has run, so the label pair and the value pair each
 * resolve to one view under two names. Unlike most factories here, inflate and bind go through
 * DataBindingUtil, which picks the binding class registered for view_list_product_price.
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
 * Binding of layout view_list_product_price (tag "layout/view_list_product_price_0"): the was-price label and value of a product row (wasPriceTypeText/wasPriceText are the same two views, under the names the carousel uses), and the price-kick prices with their notes.
 */
public abstract class ListProductPriceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPriceLabel = getRoot().findViewById(R.id.was_price_label);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPrice = getRoot().findViewById(R.id.was_price_value);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPriceTypeText = getRoot().findViewById(R.id.was_price_label);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPriceText = getRoot().findViewById(R.id.was_price_value);

  /**
   * The price-kick prices and the price notes that a product row's binding sets.
   */
  @Bindable
  @Nullable
  protected String mPreiskickPrice;

  @Bindable
  @Nullable
  protected String mPreiskickWasPrice;

  @Bindable
  @Nullable
  protected String mPreiskickComparisonPrice;

  @Bindable
  @Nullable
  protected String mSalesUnit;

  @Bindable
  @Nullable
  protected String mDepositText;

  @Bindable
  @Nullable
  protected String mDepositPrice;

  /**
   * The three flags are false until their setters are called, because Java starts booleans at
   * false.
   */
  @Bindable
  protected boolean mShowDepositType;

  @Bindable
  protected boolean mTaxIncluded;

  @Bindable
  protected boolean mBundle;

  protected ListProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so storing the value and any resulting view update happen in a subclass.
   */
  public abstract void setPreiskickPrice(@Nullable String preiskickPrice);

  public abstract void setPreiskickWasPrice(@Nullable String preiskickWasPrice);

  public abstract void setPreiskickComparisonPrice(@Nullable String preiskickComparisonPrice);

  public abstract void setSalesUnit(@Nullable String salesUnit);

  public abstract void setDepositText(@Nullable String depositText);

  public abstract void setDepositPrice(@Nullable String depositPrice);

  public abstract void setShowDepositType(boolean showDepositType);

  public abstract void setTaxIncluded(boolean taxIncluded);

  public abstract void setBundle(boolean bundle);

  @NonNull
  public static ListProductPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_list_product_price, root, attachToRoot);
  }

  @NonNull
  public static ListProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout params are not resolved
    // against any container.
    return DataBindingUtil.inflate(inflater, R.layout.view_list_product_price, null, false);
  }

  @NonNull
  public static ListProductPriceBinding bind(@NonNull View view) {
    // The result is assigned to this type, so the view must have been inflated from
    // view_list_product_price for the cast to hold.
    return DataBindingUtil.bind(view);
  }
}
