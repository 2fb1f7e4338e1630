/*
 * Gives typed access to the three views of the dialog_rating_review layout and the static ways to
 * obtain that binding. Each inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id; the shorter forms fill in the default binding component, a null parent and
 * attachToRoot false. bind wraps a view tree that was already inflated. The constructor is
 * protected, so a concrete subclass looks up the views and hands them in, and the final fields
 * keep them from then on.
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
 * Binding of layout dialog_rating_review: the views the screen code takes.
 */
public abstract class DialogAcceptBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button1;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding before storing the
   * views; the fields are final, so this is the only place they are set.
   */
  protected DialogAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button1, android.widget.TextView text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil's default component, so a
    // component set app-wide applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAcceptBinding>inflateInternal(inflater, R.layout.dialog_rating_review, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and the root element's layout params from
    // the XML are not applied.
    return ViewDataBinding.<DialogAcceptBinding>inflateInternal(inflater, R.layout.dialog_rating_review, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAcceptBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of dialog_rating_review; for a root that is
    // already bound, the existing binding is returned.
    return (DialogAcceptBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rating_review);
  }
}
