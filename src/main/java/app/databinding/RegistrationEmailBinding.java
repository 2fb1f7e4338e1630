/*
 * Gives the email registration screen its EditTextLayout and the socialErrorMessage text view,
 * with no bindable variables. Instances come from the static inflate and bind helpers for
 * fragment_registration_email, which pass through ViewDataBinding's own inflate and bind paths.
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
 * Binding of layout fragment_registration_email: the views the screen code takes.
 */
public abstract class RegistrationEmailBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailLayout;

  @NonNull
  public final android.widget.TextView socialErrorMessage;

  /**
   * Hands the component, root and count of observed fields to ViewDataBinding and keeps both views
   * as passed.
   */
  protected RegistrationEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailLayout, android.widget.TextView socialErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.socialErrorMessage = socialErrorMessage;
  }

  @NonNull
  public static RegistrationEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_registration_email and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<RegistrationEmailBinding>inflateInternal(inflater, R.layout.fragment_registration_email, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null here, so the inflated root is not attached and takes no layout params from a
    // container.
    return ViewDataBinding.<RegistrationEmailBinding>inflateInternal(inflater, R.layout.fragment_registration_email, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationEmailBinding bind(@NonNull View view) {
    // Binds to an existing view of fragment_registration_email instead of inflating a new one; the
    // cast assumes the layout matches.
    return (RegistrationEmailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_registration_email);
  }
}
