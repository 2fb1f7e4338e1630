/*
 * Holds the title and text views and two buttons of the dialog_permission_denied layout, with the
 * usual inflate and bind entry points. The two shorter inflate forms supply the default binding
 * component, or a null parent with attachToRoot false, and all of them reach
 * ViewDataBinding.inflateInternal with the same layout id. A subclass supplies the views to the
 * protected constructor, and they stay fixed afterwards.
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
 * Binding of layout dialog_permission_denied: the views the screen code takes.
 */
public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button1;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * button1 takes the secondary button type and button2 the primary one, so the numbering follows
   * the layout, not the button's rank; text and title are both TextView, and swapping them still
   * compiles.
   */
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button1, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2, android.widget.TextView text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this form and the four-argument form
    // produce the same result for that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached follows attachToRoot; with a null root nothing is attached,
    // whatever the flag says.
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog_permission_denied, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog_permission_denied, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the root, if there is one; otherwise it builds one for
    // this layout and casts it to this type.
    return (DialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_permission_denied);
  }
}
