package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of the included variant card of the product details page: its title and the variant picker, looked up by id.
 */
public abstract class InfoCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText = getRoot().findViewById(R.id.title_text);

  @NonNull
  public final android.view.View pickerLayout = getRoot().findViewById(R.id.picker_layout);

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
