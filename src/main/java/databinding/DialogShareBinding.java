package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_share (tag "layout/dialog_share_0"): the checked-in app.databinding.DialogBinding2 maps the
 * views; this is the name the data binder mapper creates.
 */
public class DialogShareBinding extends app.databinding.DialogBinding2 {
  public DialogShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
