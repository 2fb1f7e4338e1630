/*
 * Exposes the change password screen's two input layouts, its error texts, its forgot-password
 * text and its next button, along with two bindable strings. Concrete subclasses implement the
 * abstract setters, while the getters read back the protected fields. Static factories inflate the
 * screen layout or wrap a view already inflated from it.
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
 * Binding of layout fragment_change_password: the views the screen code takes and its variables.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
  /**
   * Custom input layout type, so callers reach its own API without casting.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout etvCurrentPassword;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout etvNewPassword;

  @NonNull
  public final android.widget.TextView tvPasswordError;

  /**
   * Declared as a TextView even though its name starts with ivw; callers get TextView methods
   * only.
   */
  @NonNull
  public final android.widget.TextView ivwForgotPassword;

  @NonNull
  public final android.widget.TextView tvSubmitError;

  @NonNull
  public final android.widget.Button btnNext;

  @Bindable
  protected String mForgotPasswordText;

  @Bindable
  protected String mUpdatePasswordText;

  /**
   * Six views in a fixed order; three TextViews sit next to each other, so swapped arguments would
   * compile and quietly bind the wrong view.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout etvCurrentPassword, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout etvNewPassword, android.widget.TextView tvPasswordError, android.widget.TextView ivwForgotPassword, android.widget.TextView tvSubmitError, android.widget.Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etvCurrentPassword = etvCurrentPassword;
    this.etvNewPassword = etvNewPassword;
    this.tvPasswordError = tvPasswordError;
    this.ivwForgotPassword = ivwForgotPassword;
    this.tvSubmitError = tvSubmitError;
    this.btnNext = btnNext;
  }

  /**
   * Abstract, so each concrete binding decides how a new text is stored and applied to the layout;
   * null is accepted.
   */
  public abstract void setForgotPasswordText(@Nullable String forgotPasswordText);

  @Nullable
  public String getForgotPasswordText() {
    return mForgotPasswordText;
  }

  /**
   * Abstract like setForgotPasswordText; the concrete subclass stores the value and applies it.
   */
  public abstract void setUpdatePasswordText(@Nullable String updatePasswordText);

  @Nullable
  public String getUpdatePasswordText() {
    return mUpdatePasswordText;
  }

  /**
   * Supplies DataBindingUtil's default component to the four-argument form.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides layout parameters only; with true, the
    // screen's root view is also added to root.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View view) {
    // The cast fails unless the view was inflated from fragment_change_password.
    return (ChangePasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_password);
  }
}
