/*
 * Holds three text views of layout view_preiskick_title_item and offers static ways to get an
 * instance. The three inflate overloads build the views, and bind wraps views that were already
 * inflated. Every path ends in ViewDataBinding with that layout. All except the four-argument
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
 * Binding of layout view_preiskick_title_item: the views the screen code takes.
 */
public abstract class AbstractLoadMoreBinding extends ViewDataBinding {
  /**
   * Each text view is final and set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The views are passed in the same order as the fields: footer, subtitle, title.
   * _localFieldCount is handed on to ViewDataBinding unchanged.
   */
  protected AbstractLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView footerText, android.widget.TextView subtitleText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static AbstractLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The views are added to root only when attachToRoot is true and root is not null.
   */
  @NonNull
  public static AbstractLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractLoadMoreBinding>inflateInternal(inflater, R.layout.view_preiskick_title_item, root, attachToRoot, component);
  }

  /**
   * Creates the views without a parent and unattached; the caller adds them later.
   */
  @NonNull
  public static AbstractLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractLoadMoreBinding>inflateInternal(inflater, R.layout.view_preiskick_title_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from view_preiskick_title_item and casts the result to this type.
   */
  @NonNull
  public static AbstractLoadMoreBinding bind(@NonNull View view) {
    return (AbstractLoadMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_preiskick_title_item);
  }
}
