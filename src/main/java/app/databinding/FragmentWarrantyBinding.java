/*
 * Exposes the views of fragment_warranty (labels, value texts, the portal description and its link
 * button) plus two bindable variables for a subclass to apply: an untyped item and the button
 * text. Instances come from the inflate overloads or from bind, each resolving
 * R.layout.fragment_warranty through ViewDataBinding. The getters only return what the subclass
 * setters have stored.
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
 * Binding of layout fragment_warranty: the views the screen code takes.
 */
public abstract class FragmentWarrantyBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View detailsContainer;

  @NonNull
  public final android.widget.TextView durationLabel;

  @NonNull
  public final android.widget.TextView onSaleLabel;

  @NonNull
  public final android.widget.TextView portalDescription;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton portalLinkButton;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.TextView onSaleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  /**
   * Typed as Object, so any value is accepted here; whatever the subclass does with it, getItem
   * hands back the same reference.
   */
  @Bindable
  protected java.lang.Object mItem;

  @Bindable
  protected java.lang.String mButtonText;

  /**
   * The eight view references are kept final. The super call comes first, as Java requires, so
   * ViewDataBinding holds the root and the field count before the views are assigned.
   */
  protected FragmentWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View detailsContainer, android.widget.TextView durationLabel, android.widget.TextView onSaleLabel, android.widget.TextView portalDescription, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton portalLinkButton, android.widget.TextView durationText, android.widget.TextView onSaleText, android.widget.TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsContainer = detailsContainer;
    this.durationLabel = durationLabel;
    this.onSaleLabel = onSaleLabel;
    this.portalDescription = portalDescription;
    this.portalLinkButton = portalLinkButton;
    this.durationText = durationText;
    this.onSaleText = onSaleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Abstract setter; the concrete binding keeps mItem in step with it.
   */
  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  public abstract void setButtonText(@Nullable java.lang.String buttonText);

  @Nullable
  public java.lang.String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so both three- and four-argument calls
    // end in the same inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarrantyBinding>inflateInternal(inflater, R.layout.fragment_warranty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentWarrantyBinding>inflateInternal(inflater, R.layout.fragment_warranty, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarrantyBinding bind(@NonNull View view) {
    // Looks up the binding for fragment_warranty on the given view through the default component,
    // then casts it to this type.
    return (FragmentWarrantyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_warranty);
  }
}
