/*
 * Abstract binding for the checkout email request layout. It holds the confirm button, email
 * field, header text and toolbar found in that layout, plus two text variables. The static inflate
 * and bind methods go through the data binding library, which builds the concrete binding for the
 * layout id. That concrete binding implements the two setters, and the getters read the protected
 * fields it is meant to fill.
 */
package databinding;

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
 * Binding of layout activity_checkout_request_email: the views the screen code takes.
 */
public abstract class ActivityCheckoutRequestEmailBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton confirmButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * The last confirm button text stored by the concrete binding; null until a value is stored.
   */
  @Bindable
  protected java.lang.String mConfirmButtonText;

  @Bindable
  protected java.lang.String mEmailLabel;

  /**
   * The concrete binding looks the views up and passes them in. The local field count tells the
   * base class how many observable fields it watches.
   */
  protected ActivityCheckoutRequestEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton confirmButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField, android.widget.TextView headerText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.headerText = headerText;
    this.toolbar = toolbar;
  }

  /**
   * Left to the concrete binding of the layout. getConfirmButtonText only reads
   * mConfirmButtonText, so a value shows there only if the implementation stores it.
   */
  public abstract void setConfirmButtonText(@Nullable java.lang.String confirmButtonText);

  @Nullable
  public java.lang.String getConfirmButtonText() {
    return mConfirmButtonText;
  }

  public abstract void setEmailLabel(@Nullable java.lang.String emailLabel);

  @Nullable
  public java.lang.String getEmailLabel() {
    return mEmailLabel;
  }

  @NonNull
  public static ActivityCheckoutRequestEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutRequestEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutRequestEmailBinding>inflateInternal(inflater, R.layout.activity_checkout_request_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckoutRequestEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params apply. The
    // caller places getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityCheckoutRequestEmailBinding>inflateInternal(inflater, R.layout.activity_checkout_request_email, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutRequestEmailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_checkout_request_email, so nothing is inflated
    // again. The cast assumes the library returns a binding of this type.
    return (ActivityCheckoutRequestEmailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_checkout_request_email);
  }
}
