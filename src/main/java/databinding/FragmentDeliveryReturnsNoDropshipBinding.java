package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_delivery_returns_no_dropship (tag
 * "layout/fragment_delivery_returns_no_dropship_0"): the checked-in DeliveryReturnsBinding finds
 * the header (header_tv) and the list (delivery_returns_recyclerview) under the root ScrollView.
 */
public class FragmentDeliveryReturnsNoDropshipBinding extends app.databinding.DeliveryReturnsBinding {

  public FragmentDeliveryReturnsNoDropshipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
