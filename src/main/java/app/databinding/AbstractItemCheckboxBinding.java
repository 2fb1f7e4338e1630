/*
 * Holds three views of one inflated layout and a model slot, with static ways to get an instance.
 * The three inflate overloads create the views, and bind wraps a view that was already inflated.
 * Every path ends in ViewDataBinding with view_free_text_item. All except the four-argument
 * inflate use DataBindingUtil's default component.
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
 * Binding of layout view_free_text_item: the views the screen code takes.
 */
public abstract class AbstractItemCheckboxBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor.
   */
  @NonNull
  public final android.widget.CheckBox freeTextCheckbox;

  @NonNull
  public final android.widget.TextView freeTextName;

  @NonNull
  public final android.widget.ImageView helpButton;

  @Bindable
  protected java.lang.Object mModel;

  /**
   * The views are passed in the same order as the fields; _localFieldCount is handed on to
   * ViewDataBinding unchanged.
   */
  protected AbstractItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox freeTextCheckbox, android.widget.TextView freeTextName, android.widget.ImageView helpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTextCheckbox = freeTextCheckbox;
    this.freeTextName = freeTextName;
    this.helpButton = helpButton;
  }

  /**
   * Only declared here, so how the model reaches the views is left to the subclass.
   */
  public abstract void setModel(@Nullable java.lang.Object model);

  /**
   * Returns mModel as it was last stored, which is null until a model is set.
   */
  @Nullable
  public java.lang.Object getModel() {
    return mModel;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static AbstractItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The views are added to root only when attachToRoot is true and root is not null.
   */
  @NonNull
  public static AbstractItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractItemCheckboxBinding>inflateInternal(inflater, R.layout.view_free_text_item, root, attachToRoot, component);
  }

  /**
   * Creates the views without a parent and unattached.
   */
  @NonNull
  public static AbstractItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractItemCheckboxBinding>inflateInternal(inflater, R.layout.view_free_text_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from view_free_text_item and casts the result to this type.
   */
  @NonNull
  public static AbstractItemCheckboxBinding bind(@NonNull View view) {
    return (AbstractItemCheckboxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_free_text_item);
  }
}
