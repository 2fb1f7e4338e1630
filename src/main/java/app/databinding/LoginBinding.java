/*
 * Holds references to the views of an entry screen, a back icon, title and subtitle texts, several
 * buttons and links, a divider, a loader and an included footer binding, plus eight bindable
 * values with public getters. Each value has an abstract setter and a getter that returns the
 * protected field. Reading therefore works here, while writing, and any view refresh that follows,
 * belong to a subclass. Only the constructor stores views, and no inflate or bind factory is
 * declared, so instances come from a subclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Entry (welcome) screen (layout activity_entry): title texts, the sign-in, register, social and
 * guest buttons with their bound labels, the loading overlay and the offline banner.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final android.widget.Button registerButton;

  @NonNull
  public final android.widget.Button facebookButton;

  @NonNull
  public final android.widget.Button googleButton;

  @NonNull
  public final android.widget.Button appleButton;

  @NonNull
  public final android.widget.Button twitterButton;

  @NonNull
  public final android.widget.TextView guestButton;

  @NonNull
  public final android.widget.TextView forgotLink;

  @NonNull
  public final android.widget.TextView termsLink;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

  /**
   * A binding object for an included layout, not a view, so that layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final app.databinding.ToolbarBinding footerBar;

  /**
   * Typed as settings.model.FeatureFlags; like the string values below, it stays null until its
   * setter runs.
   */
  @Bindable
  protected settings.model.FeatureFlags mViewModel;

  @Bindable
  protected String mEmail;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected String mPassword;

  @Bindable
  protected String mHeadline;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mFooter;

  /**
   * Stores the fifteen views in the order the parameters list them. A subclass must pass them in
   * exactly this order, because many share a type, and swapping two of them would still compile.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backIcon, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.Button loginButton, android.widget.Button registerButton, android.widget.Button facebookButton, android.widget.Button googleButton, android.widget.Button appleButton, android.widget.Button twitterButton, android.widget.TextView guestButton, android.widget.TextView forgotLink, android.widget.TextView termsLink, android.view.View divider, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader, app.databinding.ToolbarBinding footerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.appleButton = appleButton;
    this.twitterButton = twitterButton;
    this.guestButton = guestButton;
    this.forgotLink = forgotLink;
    this.termsLink = termsLink;
    this.divider = divider;
    this.loader = loader;
    this.footerBar = footerBar;
  }

  /**
   * Abstract, so a subclass decides how the new value reaches the views.
   */
  public abstract void setViewModel(@Nullable settings.model.FeatureFlags viewModel);

  @Nullable
  public settings.model.FeatureFlags getViewModel() {
    // Returns the stored field as it is, which is null until the setter has run.
    return mViewModel;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  /**
   * Stored as a plain string field like the other values, and returned unchanged by getPassword.
   */
  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setHeadline(@Nullable String headline);

  @Nullable
  public String getHeadline() {
    return mHeadline;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setFooter(@Nullable String footer);

  @Nullable
  public String getFooter() {
    // Like the other getters, this reads only the field and does not trigger a binding pass.
    return mFooter;
  }
}
