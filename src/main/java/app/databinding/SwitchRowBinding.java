package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of an included row with a switch (nutrition, allergen and ingredient sections of the product details page), looked up by id.
 */
public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggleSwitch = getRoot().findViewById(R.id.toggle_switch);

  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
