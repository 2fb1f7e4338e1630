package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_search (tag "layout/activity_search_0"): the checked-in app.databinding.LoaderOverlayBinding maps the
 * views; this is the name the data binder mapper creates.
 */
public class ActivitySearchBinding extends app.databinding.LoaderOverlayBinding {
  public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
