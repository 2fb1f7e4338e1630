/*
 * Declares typed handles for the standard subfilter layout and two bindable strings, the apply and
 * clear button texts. Screen code reads the views and calls the abstract setters, which a concrete
 * subclass implements. The getters return the protected fields that those setters fill. The static
 * inflate and bind methods produce that subclass from the activity_subfilter_standard resource or
 * from a view already inflated from it.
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
 * Binding of layout activity_subfilter_standard: the views the screen code takes.
 */
public abstract class ActivitySubfilterStandardBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton applyButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearButton;

  /**
   * Binding of an included layout, typed as the toolbar binding class, and not a View.
   */
  @NonNull
  public final app.databinding.ToolbarBinding contentToolbar;

  /**
   * The list view of the layout; adapters and item layouts are supplied by the screen code, not by
   * this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * A second included binding of the same class, kept apart from contentToolbar so each include
   * has its own handle.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbarLayout;

  /**
   * Set through setApplyButtonText; direct writes skip the subclass's dirty marking.
   */
  @Bindable
  protected java.lang.String mApplyButtonText;

  /**
   * Set through setClearButtonText, in the same way as the apply text.
   */
  @Bindable
  protected java.lang.String mClearButtonText;

  protected ActivitySubfilterStandardBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton applyButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearButton, app.databinding.ToolbarBinding contentToolbar, androidx.recyclerview.widget.RecyclerView recyclerView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, app.databinding.ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.contentToolbar = contentToolbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implemented by a concrete subclass, so what it writes to the view and when depends on that
   * class.
   */
  public abstract void setApplyButtonText(@Nullable java.lang.String applyButtonText);

  /**
   * Returns the last value stored in mApplyButtonText, or null if none was stored.
   */
  @Nullable
  public java.lang.String getApplyButtonText() {
    return mApplyButtonText;
  }

  public abstract void setClearButtonText(@Nullable java.lang.String clearButtonText);

  /**
   * Returns the last value stored in mClearButtonText, or null if none was stored.
   */
  @Nullable
  public java.lang.String getClearButtonText() {
    return mClearButtonText;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the tree joins root.
   */
  @NonNull
  public static ActivitySubfilterStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubfilterStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubfilterStandardBinding>inflateInternal(inflater, R.layout.activity_subfilter_standard, root, attachToRoot, component);
  }

  /**
   * No parent: the root view comes back detached and must be placed by the caller.
   */
  @NonNull
  public static ActivitySubfilterStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySubfilterStandardBinding>inflateInternal(inflater, R.layout.activity_subfilter_standard, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_subfilter_standard tree, because the result is cast
   * to this type.
   */
  @NonNull
  public static ActivitySubfilterStandardBinding bind(@NonNull View view) {
    return (ActivitySubfilterStandardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_subfilter_standard);
  }
}
