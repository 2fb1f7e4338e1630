/*
 * Abstract base for the login layout's bindings that keeps nine views of that layout in public
 * final fields, which a concrete subclass sets once through the constructor. It also offers static
 * helpers that create a binding. The three inflate overloads all end in inflateInternal with the
 * login layout id, using the default binding component unless one is given. bind attaches to a
 * view that was already inflated from that layout.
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
 * Binding of layout activity_login: the views the screen code takes.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar aldiToolbar;

  @NonNull
  public final android.widget.TextView forgotPasswordTextview;

  @NonNull
  public final android.widget.TextView loginErrorView;

  /**
   * Typed as the included layout's binding rather than as a view, so subclasses can forward
   * invalidation and rebinds to it.
   */
  @NonNull
  public final databinding.LoginFooter offlineOnlineBanner;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordInput;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton signInButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout userIdInput;

  /**
   * _localFieldCount is passed through unchanged; each view argument is stored in the field of the
   * same name, so a subclass must pass them in this parameter order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar aldiToolbar, android.widget.TextView forgotPasswordTextview, android.widget.TextView loginErrorView, databinding.LoginFooter offlineOnlineBanner, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordInput, android.widget.ScrollView scrollView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton signInButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout userIdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aldiToolbar = aldiToolbar;
    this.forgotPasswordTextview = forgotPasswordTextview;
    this.loginErrorView = loginErrorView;
    this.offlineOnlineBanner = offlineOnlineBanner;
    this.overlayLogo = overlayLogo;
    this.passwordInput = passwordInput;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.userIdInput = userIdInput;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for this layout and returns it typed as this
    // base class; attachToRoot decides whether the new view joins root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without being attached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The layout id is passed so that the binding created for the view is one for the login
    // layout, which is what makes the cast to this type hold.
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
