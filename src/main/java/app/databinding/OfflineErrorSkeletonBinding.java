/*
 * Exposes the views of the view_offline_error_skeleton layout: a title, a description, a primary
 * button and a secondary button kept in the field secondayButton. There are no bindable variables,
 * so screen code works with these views directly through the final fields. The constructor takes
 * the views once from the concrete subclass. Creation runs through the inflate overloads or bind,
 * each tied to this layout id.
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
 * Binding of layout view_offline_error_skeleton: the views the screen code takes.
 */
public abstract class OfflineErrorSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondayButton;

  @NonNull
  public final android.widget.TextView title;

  /**
   * description and title are both TextViews, so the argument order must match the subclass's call
   * exactly. A swap compiles and puts each text in the other view.
   */
  protected OfflineErrorSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondayButton, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.primaryButton = primaryButton;
    this.secondayButton = secondayButton;
    this.title = title;
  }

  @NonNull
  public static OfflineErrorSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineErrorSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // caller adds the view later.
    return ViewDataBinding.<OfflineErrorSkeletonBinding>inflateInternal(inflater, R.layout.view_offline_error_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineErrorSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<OfflineErrorSkeletonBinding>inflateInternal(inflater, R.layout.view_offline_error_skeleton, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineErrorSkeletonBinding bind(@NonNull View view) {
    // Casts the binding found for the view, so a view inflated from another layout fails the cast.
    return (OfflineErrorSkeletonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_offline_error_skeleton);
  }
}
