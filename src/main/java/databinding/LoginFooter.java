package databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The offline/online banner as the login screen names it (layout view_offline_online_bar). It is
 * the same banner binding as app.databinding.ToolbarBinding; ViewOfflineOnlineBarBinding, the
 * class the data binder mapper creates for the layout, extends this one.
 */
public abstract class LoginFooter extends app.databinding.ToolbarBinding {
  protected LoginFooter(@Nullable Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
