package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of the included price badge of the product details page: "from" label, price and struck-through previous price, looked up by id.
 */
public abstract class NutritionBadge extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fromLabel = getRoot().findViewById(R.id.from_label);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceLabel = getRoot().findViewById(R.id.price_label);

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView strikePriceLabel = getRoot().findViewById(R.id.strike_price_label);

  protected NutritionBadge(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
