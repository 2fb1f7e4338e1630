/*
 * Exposes the primary and secondary text views of its button layout through final fields, with
 * static factories that inflate the layout or wrap a view already inflated from it.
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
 * Binding of layout view_see_option_button: the views the screen code takes.
 */
public abstract class ConstraintTextBinding extends ViewDataBinding {
  /**
   * Final, so the reference stays fixed; the text itself can still be changed through the view.
   */
  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.TextView secondaryText;

  /**
   * Both arguments are TextViews, so swapping them would still compile and would bind each view
   * under the other's name.
   */
  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false supplies layout parameters without attaching the view.
   */
  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConstraintTextBinding>inflateInternal(inflater, R.layout.view_see_option_button, root, attachToRoot, component);
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<ConstraintTextBinding>inflateInternal(inflater, R.layout.view_see_option_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from view_see_option_button.
    return (ConstraintTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_see_option_button);
  }
}
