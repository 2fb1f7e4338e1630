/*
 * Binds layout fragment_permission_toggle_screen, a row with a label, a description, a switch and
 * dividers. The constructor stores the six views, and the static helpers inflate or bind that
 * layout with the default component. There are no bindable variables, so callers set the texts and
 * listen to the switch themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_permission_toggle_screen: the views the screen code takes.
 */
public abstract class ToggleRowBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final android.widget.TextView permissionDescription;

  /**
   * Setting checked from code also fires a CompoundButton's OnCheckedChangeListener, so when
   * restoring a saved state, set it before attaching the listener.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat permissionSwitch;

  @NonNull
  public final android.widget.TextView permissionLabel;

  /**
   * The two top dividers are separate fields, so each can be shown or hidden on its own.
   */
  @NonNull
  public final android.view.View topDivider;

  @NonNull
  public final android.view.View topDivider2;

  protected ToggleRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomDivider, android.widget.TextView permissionDescription, androidx.appcompat.widget.SwitchCompat permissionSwitch, android.widget.TextView permissionLabel, android.view.View topDivider, android.view.View topDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.permissionDescription = permissionDescription;
    this.permissionSwitch = permissionSwitch;
    this.permissionLabel = permissionLabel;
    this.topDivider = topDivider;
    this.topDivider2 = topDivider2;
  }

  @NonNull
  public static ToggleRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToggleRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToggleRowBindingBase>inflateInternal(inflater, R.layout.fragment_permission_toggle_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ToggleRowBindingBase inflate(@NonNull LayoutInflater inflater) {
    // The view is unparented and not attached; the caller adds getRoot() to a container.
    return ViewDataBinding.<ToggleRowBindingBase>inflateInternal(inflater, R.layout.fragment_permission_toggle_screen, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToggleRowBindingBase bind(@NonNull View view) {
    // The cast assumes view came from fragment_permission_toggle_screen.
    return (ToggleRowBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_permission_toggle_screen);
  }
}
