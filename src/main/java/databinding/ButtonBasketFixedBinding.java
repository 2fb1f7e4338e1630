package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout button_basket_fixed (tag "layout/button_basket_fixed_0"): the checked-in app.databinding.CounterBinding maps the
 * views; this is the name the data binder mapper creates.
 */
public class ButtonBasketFixedBinding extends app.databinding.CounterBinding {
  public ButtonBasketFixedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
