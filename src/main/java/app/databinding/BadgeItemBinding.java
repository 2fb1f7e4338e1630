/*
 * Turns a badge layout into a typed binding that holds one divider view and a bindable image URL
 * string. Callers inflate or bind through the static helpers and then push the URL in with
 * setImageUrl, which a concrete subclass implements. getImageUrl returns the stored field.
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
 * Binding of layout view_badge_below_pdp_horizontal: the views the screen code takes.
 */
public abstract class BadgeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  /**
   * Null until a subclass assigns it. The type is a plain String, so no URL format is checked
   * here.
   */
  @Bindable
  protected java.lang.String mImageUrl;

  protected BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload funnels into this one with the default component. A null component
   * is passed through to inflateInternal as it is.
   */
  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeItemBinding>inflateInternal(inflater, R.layout.view_badge_below_pdp_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BadgeItemBinding>inflateInternal(inflater, R.layout.view_badge_below_pdp_horizontal, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always uses the default component, so a component given at inflate time is not reused when an
   * existing view is bound this way.
   */
  @NonNull
  public static BadgeItemBinding bind(@NonNull View view) {
    return (BadgeItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_badge_below_pdp_horizontal);
  }
}
