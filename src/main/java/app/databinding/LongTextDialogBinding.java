/*
 * Gives a dialog typed access to its title and body texts and to two buttons of different types,
 * and creates bindings for layout dialog_long_text. The factory methods all end in inflateInternal
 * or bind keyed on that layout, and the constructor only stores the views it is handed.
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
 * Binding of layout dialog_long_text: the views the screen code takes.
 */
public abstract class LongTextDialogBinding extends ViewDataBinding {
  /**
   * button1 is a SecondaryButton and button2 is a PrimaryButton, so the field's number does not
   * give the button's rank.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button1;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive in the order button1, button2, text, title, and are kept as final fields from
   * then on.
   */
  protected LongTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button1, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2, android.widget.TextView text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static LongTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter lets the caller supply a binding component other than the library
    // default.
    return ViewDataBinding.<LongTextDialogBinding>inflateInternal(inflater, R.layout.dialog_long_text, root, attachToRoot, component);
  }

  @NonNull
  public static LongTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, because no parent is given and attachToRoot is false.
    return ViewDataBinding.<LongTextDialogBinding>inflateInternal(inflater, R.layout.dialog_long_text, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextDialogBinding bind(@NonNull View view) {
    // Works only on a view inflated from dialog_long_text; a view from any other layout fails the
    // cast.
    return (LongTextDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_long_text);
  }
}
