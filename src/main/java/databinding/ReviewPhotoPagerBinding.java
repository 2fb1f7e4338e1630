/*
 * Abstract binding for the view_review_photo_pager layout that exposes its single image view. All
 * the static inflate and bind helpers resolve to that layout, and they use the default
 * DataBindingUtil component unless a component is passed in.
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
 * Binding of layout view_review_photo_pager: the views the screen code takes.
 */
public abstract class ReviewPhotoPagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView reviewImageViewer;

  protected ReviewPhotoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView reviewImageViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewImageViewer = reviewImageViewer;
  }

  @NonNull
  public static ReviewPhotoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so every inflate path ends in one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewPhotoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewPhotoPagerBinding>inflateInternal(inflater, R.layout.view_review_photo_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ReviewPhotoPagerBinding>inflateInternal(inflater, R.layout.view_review_photo_pager, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewPhotoPagerBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout; the cast relies on the view being that
    // layout's root.
    return (ReviewPhotoPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_review_photo_pager);
  }
}
