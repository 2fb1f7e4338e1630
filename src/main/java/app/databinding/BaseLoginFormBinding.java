/*
 * Gives screen code final references to a credential form's inputs, link, label, separator, root
 * layout and submit button, and adds two bindable label strings. A concrete subclass passes the
 * views to the constructor and implements the two setters. Screen code sets the link and button
 * texts through those setters and reads them back through the getters, which return the protected
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the change-email form binding (layout fragment_change_email): email and password
 * inputs, forgot-password link, info label and submit button, with their two bound labels.
 */
public abstract class BaseLoginFormBinding extends ViewDataBinding {
  /**
   * emailInput and passwordInput share a type, so swapping their constructor positions would
   * compile and then give screen code the wrong input.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailInput;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink forgotPasswordButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordInput;

  @NonNull
  public final android.view.View topSeparator;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton;

  /**
   * Both bindable strings start as null and change only when a subclass assigns them, so until
   * then the getters return null.
   */
  @Bindable
  protected String mForgotPasswordText;

  @Bindable
  protected String mSubmitButtonText;

  protected BaseLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailInput, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink forgotPasswordButton, androidx.appcompat.widget.AppCompatTextView infoLabel, androidx.constraintlayout.widget.ConstraintLayout rootLayout, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordInput, android.view.View topSeparator, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.infoLabel = infoLabel;
    this.rootLayout = rootLayout;
    this.passwordInput = passwordInput;
    this.topSeparator = topSeparator;
    this.submitButton = submitButton;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the text reaches the link view. Null
   * is permitted by the annotation.
   */
  public abstract void setForgotPasswordText(@Nullable String forgotPasswordText);

  @Nullable
  public String getForgotPasswordText() {
    return mForgotPasswordText;
  }

  /**
   * Same pattern as the link text: abstract, nullable, and read back through getSubmitButtonText.
   */
  public abstract void setSubmitButtonText(@Nullable String submitButtonText);

  @Nullable
  public String getSubmitButtonText() {
    return mSubmitButtonText;
  }
}
