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
 * Binding of layout view_list_product_price (tag "layout/view_list_product_price_0"): the was-price label and value of a product row (wasPriceTypeText/wasPriceText are the same two views, under the names the carousel uses).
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

  protected ListProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListProductPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_list_product_price, root, attachToRoot);
  }

  @NonNull
  public static ListProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_list_product_price, null, false);
  }

  @NonNull
  public static ListProductPriceBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
