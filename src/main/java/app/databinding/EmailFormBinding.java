/*
 * Binds the activity_reset_password layout: the email input, the confirm button, an info header,
 * the toolbar, the included offline/online banner binding, and a loading overlay made of a plain
 * view and a loader. The three inflate forms share one end point, ViewDataBinding.inflateInternal
 * with that layout id, and the shorter ones fill in the default component, a null parent or no
 * attaching. bind reuses or creates a binding for a root already inflated. A subclass passes the
 * views into the protected constructor, where the final fields fix them.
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
 * Binding of layout activity_reset_password: the views the screen code takes.
 */
public abstract class EmailFormBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton confirmButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField;

  @NonNull
  public final android.widget.TextView infoHeader;

  /**
   * A binding, not a view: the banner's own views and variables are reached through it, and its
   * type follows the included layout.
   */
  @NonNull
  public final app.databinding.ToolbarBinding offlineOnlineBanner;

  /**
   * overlay and overlayLogo are separate views, so showing or hiding the loading state means
   * changing both.
   */
  @NonNull
  public final android.view.View overlay;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * Parameters arrive in the same order as the fields; confirmButton and toolbar are custom
   * classes, so the subclass casts its looked-up views to these exact types.
   */
  protected EmailFormBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton confirmButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailField, android.widget.TextView infoHeader, app.databinding.ToolbarBinding offlineOnlineBanner, android.view.View overlay, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.infoHeader = infoHeader;
    this.offlineOnlineBanner = offlineOnlineBanner;
    this.overlay = overlay;
    this.overlayLogo = overlayLogo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal unchanged; null is accepted by the annotation.
    return ViewDataBinding.<EmailFormBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static EmailFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: an activity would pass the returned root to setContentView
    // itself.
    return ViewDataBinding.<EmailFormBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailFormBinding bind(@NonNull View view) {
    // The view must be the root of activity_reset_password, or the cast to this type fails.
    return (EmailFormBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_password);
  }
}
