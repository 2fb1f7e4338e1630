/*
 * Exposes the password screen's forgot-password text view, StrengthFinder and password input
 * layout. It declares two bindable variables, social and forgotPasswordText, whose setters the
 * concrete binding implements and whose getters return the stored fields. Static helpers inflate
 * fragment_registration_password or bind to an existing view of it.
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
 * Binding of layout fragment_registration_password: the views the screen code takes.
 */
public abstract class RegistrationPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView forgotPasswordTextview;

  /**
   * passwordError is typed StrengthFinder, not a text view, so only that component's own methods
   * are available on it without a cast.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder passwordError;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordLayout;

  /**
   * Boolean wrapper with three states, null, true and false; code that reads getSocial must handle
   * null before unboxing.
   */
  @Bindable
  protected java.lang.Boolean mSocial;

  /**
   * Plain String; getForgotPasswordText returns it unchanged, which is null until it is set.
   */
  @Bindable
  protected java.lang.String mForgotPasswordText;

  /**
   * Stores each view as passed, after the base constructor has run.
   */
  protected RegistrationPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView forgotPasswordTextview, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder passwordError, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordTextview = forgotPasswordTextview;
    this.passwordError = passwordError;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setSocial(@Nullable java.lang.Boolean social);

  @Nullable
  public java.lang.Boolean getSocial() {
    return mSocial;
  }

  public abstract void setForgotPasswordText(@Nullable java.lang.String forgotPasswordText);

  @Nullable
  public java.lang.String getForgotPasswordText() {
    return mForgotPasswordText;
  }

  @NonNull
  public static RegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_registration_password and returns its binding typed as this class.
    return ViewDataBinding.<RegistrationPasswordBinding>inflateInternal(inflater, R.layout.fragment_registration_password, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is null and attachToRoot is false, so the caller must attach
    // the result.
    return ViewDataBinding.<RegistrationPasswordBinding>inflateInternal(inflater, R.layout.fragment_registration_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationPasswordBinding bind(@NonNull View view) {
    // Reuses a view already inflated from fragment_registration_password rather than creating one.
    return (RegistrationPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_registration_password);
  }
}
