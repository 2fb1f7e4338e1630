/*
 * Exposes the four views of the dialog_offline layout, a primary button, a close icon, a text and
 * a title, with no bindable variables, so dialog code sets their content directly. The fields are
 * final and filled once by the constructor. Instances come from the inflate overloads or from bind
 * on an already inflated view.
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
 * Binding of layout dialog_offline: the views the screen code takes.
 */
public abstract class OfflineDialogBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive in a fixed order. text and title share the TextView type, so swapping them
   * would compile and show content in the wrong place.
   */
  protected OfflineDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2, android.widget.ImageView closeButton, android.widget.TextView text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.closeButton = closeButton;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static OfflineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineDialogBinding>inflateInternal(inflater, R.layout.dialog_offline, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the returned root wherever it is shown.
    return ViewDataBinding.<OfflineDialogBinding>inflateInternal(inflater, R.layout.dialog_offline, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineDialogBinding bind(@NonNull View view) {
    return (OfflineDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_offline);
  }
}
