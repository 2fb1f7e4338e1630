/*
 * Exposes the title, subtitle and message text views and a primary and a secondary button of one
 * dialog layout, plus the static entry points that produce the binding. The three-argument inflate
 * adds the default binding component and forwards to the four-argument form; that form and the
 * one-argument form call ViewDataBinding.inflateInternal with the layout id. bind attaches to a
 * view tree inflated earlier. A subclass passes the found views into the protected constructor,
 * which fixes them in final fields.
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
 * Binding of layout dialog_base_aldi: the views the screen code takes.
 */
public abstract class DialogBaseAldiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The order of the parameters must match the views: messageText, subtitleView and titleText are
   * all TextView, so swapping two of them in a subclass still compiles but sets the wrong view.
   */
  protected DialogBaseAldiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton, android.widget.TextView subtitleView, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleView = subtitleView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogBaseAldiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding component is DataBindingUtil's default, so callers without their own component
    // use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaseAldiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBaseAldiBinding>inflateInternal(inflater, R.layout.dialog_base_aldi, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseAldiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false: the caller receives a detached root and attaches it
    // itself.
    return ViewDataBinding.<DialogBaseAldiBinding>inflateInternal(inflater, R.layout.dialog_base_aldi, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaseAldiBinding bind(@NonNull View view) {
    // Succeeds only for a view that is the root of this dialog layout; any other layout makes the
    // cast fail.
    return (DialogBaseAldiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_base_aldi);
  }
}
