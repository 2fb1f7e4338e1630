package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_mylist_tickoff_header (tag "layout/view_mylist_tickoff_header_0"): the checked-in app.databinding.HeaderBinding2 maps the
 * views; this is the name the data binder mapper creates.
 */
public class ViewMylistTickoffHeaderBinding extends app.databinding.HeaderBinding2 {
  public ViewMylistTickoffHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
