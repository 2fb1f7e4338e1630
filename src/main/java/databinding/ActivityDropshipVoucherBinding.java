/*
 * Abstract binding for the dropship voucher layout: the action button, a loader with its overlay,
 * the toolbar and the binding of the included toolbar container. It has no variables, so the
 * screen sets every value on the views itself. The static inflate and bind methods reach the
 * concrete binding through the data binding library by the layout id.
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
 * Binding of layout activity_dropship_voucher: the views the screen code takes.
 */
public abstract class ActivityDropshipVoucherBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loaderAnimation;

  @NonNull
  public final android.view.View loaderOverlay;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * This is the binding of an included layout, not a view; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbarContainer;

  /**
   * The concrete binding looks the views up and passes them in. The fields are final, so they stay
   * fixed for the life of this binding.
   */
  protected ActivityDropshipVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loaderAnimation, android.view.View loaderOverlay, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, app.databinding.ToolbarBinding toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.loaderAnimation = loaderAnimation;
    this.loaderOverlay = loaderOverlay;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityDropshipVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDropshipVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDropshipVoucherBinding>inflateInternal(inflater, R.layout.activity_dropship_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDropshipVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return ViewDataBinding.<ActivityDropshipVoucherBinding>inflateInternal(inflater, R.layout.activity_dropship_voucher, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDropshipVoucherBinding bind(@NonNull View view) {
    // For a view already inflated from activity_dropship_voucher, so nothing is inflated again.
    return (ActivityDropshipVoucherBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dropship_voucher);
  }
}
