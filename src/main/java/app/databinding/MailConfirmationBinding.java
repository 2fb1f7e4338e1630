/*
 * Gives a registration confirmation screen typed access to a confirmation text, a title text and
 * two buttons, and declares one bindable string for the login button label. setLoginButtonText is
 * abstract. MailConfirmationBindingImpl stores the value, marks it dirty and writes it to the
 * login button on the next binding pass, while getLoginButtonText reads the stored field. The
 * static factories inflate or bind layout activity_registration_confirmation_email and return this
 * base type.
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
 * Binding of layout activity_registration_confirmation_email: the views the screen code takes.
 */
public abstract class MailConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmationTextView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton continueAsGuestButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton loginButton;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Written by the subclass setter and read by the getter; null until the first call to the
   * setter.
   */
  @Bindable
  protected java.lang.String mLoginButtonText;

  /**
   * The view order must match the Impl's bindings[1] to bindings[4], which are cast to these same
   * types.
   */
  protected MailConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView confirmationTextView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton continueAsGuestButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton loginButton, android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationTextView = confirmationTextView;
    this.continueAsGuestButton = continueAsGuestButton;
    this.loginButton = loginButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setLoginButtonText(@Nullable java.lang.String loginButtonText);

  /**
   * Returns the last value passed to the setter, even before the pending binding pass has put it
   * on the button.
   */
  @Nullable
  public java.lang.String getLoginButtonText() {
    return mLoginButtonText;
  }

  @NonNull
  public static MailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class for this layout is created and cast to the requested type.
    return ViewDataBinding.<MailConfirmationBinding>inflateInternal(inflater, R.layout.activity_registration_confirmation_email, root, attachToRoot, component);
  }

  @NonNull
  public static MailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<MailConfirmationBinding>inflateInternal(inflater, R.layout.activity_registration_confirmation_email, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MailConfirmationBinding bind(@NonNull View view) {
    // The cast holds only when the view comes from activity_registration_confirmation_email.
    return (MailConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_registration_confirmation_email);
  }
}
