/*
 * Binds layout fragment_deactivate_account_password to a typed object that exposes a password
 * EditTextLayout, a TextView named forgotPasswordButton and a confirm Button, plus one bindable
 * String for the confirm button's text. getConfirmButtonText reads that string from the protected
 * field mConfirmButtonText. It is written through the abstract setConfirmButtonText, which a
 * concrete subclass must provide. Instances come from inflate or bind, and each passes the layout
 * id to ViewDataBinding.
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
 * Binding of layout fragment_deactivate_account_password: the views the screen code takes and its variables.
 */
public abstract class FragmentDeactivatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordInput;

  @NonNull
  public final android.widget.TextView forgotPasswordButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @Bindable
  protected String mConfirmButtonText;

  protected FragmentDeactivatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordInput, android.widget.TextView forgotPasswordButton, android.widget.Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Abstract, so a subclass decides how the new text is stored and pushed to the layout. The
   * annotation allows null.
   */
  public abstract void setConfirmButtonText(@Nullable String confirmButtonText);

  @Nullable
  public String getConfirmButtonText() {
    return mConfirmButtonText;
  }

  @NonNull
  public static FragmentDeactivatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeactivatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeactivatePasswordBinding>inflateInternal(inflater, R.layout.fragment_deactivate_account_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeactivatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return ViewDataBinding.<FragmentDeactivatePasswordBinding>inflateInternal(inflater, R.layout.fragment_deactivate_account_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeactivatePasswordBinding bind(@NonNull View view) {
    return (FragmentDeactivatePasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_deactivate_account_password);
  }
}
