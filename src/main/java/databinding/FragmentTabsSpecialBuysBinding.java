package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_tabs_special_buys (tag "layout/fragment_tabs_special_buys_0"): the checked-in app.databinding.ZenneTixBinding maps the
 * views; this is the name the data binder mapper creates.
 */
public class FragmentTabsSpecialBuysBinding extends app.databinding.ZenneTixBinding {
  public FragmentTabsSpecialBuysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
