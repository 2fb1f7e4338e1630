/*
 * Finds the header's text views by id from the binding root while the object is being built,
 * instead of taking them as constructor arguments. The inflate and bind helpers delegate to
 * DataBindingUtil, which applies the default component and infers the binding type from the
 * declared return type.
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
 * Binding of layout view_availability_info_header_item (tag "layout/view_availability_info_header_item_0"): the sale label, title and tappable subtitle of the availability header of a product list.
 */
public abstract class AvailabilityHeaderItemBinding extends ViewDataBinding {
  /**
   * Field initializers run after super has stored the root, so getRoot is usable here. Each lookup
   * happens only once, at construction, and the layout must contain a view with this id.
   */
  @NonNull
  public final android.widget.TextView saleLabel = getRoot().findViewById(R.id.sale_label);

  @NonNull
  public final android.widget.TextView titleText = getRoot().findViewById(R.id.title_text);

  @NonNull
  public final android.widget.TextView subtitleText = getRoot().findViewById(R.id.subtitle_text);

  protected AvailabilityHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AvailabilityHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_availability_info_header_item, root, attachToRoot);
  }

  @NonNull
  public static AvailabilityHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_availability_info_header_item, null, false);
  }

  @NonNull
  public static AvailabilityHeaderItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
