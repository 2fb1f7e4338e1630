/*
 * Holds the views of the header layout view_more_header and two values that the screen code sets,
 * with static helpers that inflate that layout or bind a view already inflated from it. The six
 * views are looked up by id once, while the binding is built, and kept in final fields. The
 * sign-in text setter also writes the text straight to its view, while the header model is only
 * stored and returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_more_header (tag "layout/view_more_header_0"): the header of the more menu: a flipper with the guest page (0: guest label, subtitle, sign-in link) and the logged-in page (1), looked up by id.
 */
public abstract class AbstractUserGuestBinding extends ViewDataBinding {
  /**
   * Field initializers run after the base constructor returns, so getRoot() already gives the
   * bound root when each lookup below searches it by id.
   */
  @NonNull
  public final android.view.View rootView = getRoot().findViewById(R.id.more_header_root);

  @NonNull
  public final android.widget.ViewFlipper flipper = getRoot().findViewById(R.id.flipper);

  @NonNull
  public final android.widget.TextView guestLabel = getRoot().findViewById(R.id.guest_label);

  @NonNull
  public final android.widget.TextView loggedLabel = getRoot().findViewById(R.id.logged_label);

  @NonNull
  public final android.widget.TextView subtitleLabel = getRoot().findViewById(R.id.subtitle_label);

  @NonNull
  public final android.widget.TextView signInButton = getRoot().findViewById(R.id.sign_in_button);

  /**
   * Only stored and returned; nothing in this class reads it to update a view.
   */
  protected viewmodels.HeaderModel mHeaderModel;

  @Nullable
  protected String mSignInText;

  protected AbstractUserGuestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public void setHeaderModel(viewmodels.HeaderModel headerModel) {
    this.mHeaderModel = headerModel;
  }

  public viewmodels.HeaderModel getHeaderModel() {
    return mHeaderModel;
  }

  /**
   * Applies the text at once instead of through a rebind, so the button shows it even before any
   * pending bindings run.
   */
  public void setSignInText(String signInText) {
    this.mSignInText = signInText;
    signInButton.setText(signInText);
  }

  @Nullable
  public String getSignInText() {
    return mSignInText;
  }

  /**
   * DataBindingUtil picks the binding class registered for view_more_header; attachToRoot decides
   * whether the inflated view is added to root.
   */
  @NonNull
  public static AbstractUserGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_more_header, root, attachToRoot);
  }

  @NonNull
  public static AbstractUserGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.view_more_header, null, false);
  }

  /**
   * Returns the binding for a view that was already inflated from this layout.
   */
  @NonNull
  public static AbstractUserGuestBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
