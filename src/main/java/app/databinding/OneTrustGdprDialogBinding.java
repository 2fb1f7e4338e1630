/*
 * Exposes the views of the view_onetrust_gdpr_dialog layout, with no bindable variables: a title,
 * a text, a primary button in button1 and a secondary button in button2. Dialog code reaches them
 * through the final fields, which the constructor sets once. Creation goes through the inflate
 * overloads, which all pass view_onetrust_gdpr_dialog to inflateInternal, or through bind for an
 * existing view.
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
 * Binding of layout view_onetrust_gdpr_dialog: the views the screen code takes.
 */
public abstract class OneTrustGdprDialogBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button1;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button2;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * button1 and button2 have different types, so swapping them fails to compile. text and title
   * are both TextViews, so only their order keeps them apart.
   */
  protected OneTrustGdprDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button1, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button2, android.widget.TextView text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static OneTrustGdprDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null if the app never set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OneTrustGdprDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OneTrustGdprDialogBinding>inflateInternal(inflater, R.layout.view_onetrust_gdpr_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OneTrustGdprDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves the same as the three-argument form with a null root and false, but calls
    // inflateInternal directly instead of delegating.
    return ViewDataBinding.<OneTrustGdprDialogBinding>inflateInternal(inflater, R.layout.view_onetrust_gdpr_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OneTrustGdprDialogBinding bind(@NonNull View view) {
    return (OneTrustGdprDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_onetrust_gdpr_dialog);
  }
}
