/*
 * Declares typed handles for the registration layout and one bindable string, the button text.
 * Screen code reads the view fields and sets the text through the abstract setter, which the
 * concrete subclass implements by marking the binding dirty. A later pass then copies mButtonText
 * onto generalButton. The static inflate and bind methods turn the activity_registration resource,
 * or a view already inflated from it, into the concrete subclass.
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
 * Binding of layout activity_registration: the views the screen code takes.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton generalButton;

  /**
   * Typed as the toolbar binding class, but it is an included layout's binding, not a view.
   */
  @NonNull
  public final app.databinding.ToolbarBinding offlineOnlineBanner;

  /**
   * A plain View handle; nothing here binds content to it.
   */
  @NonNull
  public final android.view.View overlay;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * Written by the subclass setter, which also sets the dirty bit. Assigning the field directly
   * reaches the button only when some other change triggers a pass.
   */
  @Bindable
  protected java.lang.String mButtonText;

  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton generalButton, app.databinding.ToolbarBinding offlineOnlineBanner, android.view.View overlay, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalButton = generalButton;
    this.offlineOnlineBanner = offlineOnlineBanner;
    this.overlay = overlay;
    this.overlayLogo = overlayLogo;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the button changes on the next pass
   * rather than at once.
   */
  public abstract void setButtonText(@Nullable java.lang.String buttonText);

  /**
   * Returns the last value given to the setter, or null if it was never set.
   */
  @Nullable
  public java.lang.String getButtonText() {
    return mButtonText;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new tree is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, leaving the caller to add the root view.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_registration, since the returned binding is cast to this
   * type.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return (ActivityRegistrationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_registration);
  }
}
