package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_permission_toggle_screen (tag "layout/fragment_permission_toggle_screen_0"): the checked-in app.databinding.ToggleRowBinding maps the
 * views; this is the name the data binder mapper creates.
 */
public class FragmentPermissionToggleScreenBinding extends app.databinding.ToggleRowBinding {
  public FragmentPermissionToggleScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
