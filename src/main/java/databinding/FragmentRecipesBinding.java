package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_recipes (tag "layout/fragment_recipes_0"): the checked-in app.databinding.TilesBinding maps the
 * views; this is the name the data binder mapper creates.
 */
public class FragmentRecipesBinding extends app.databinding.TilesBinding {
  public FragmentRecipesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
