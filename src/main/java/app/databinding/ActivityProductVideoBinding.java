/*
 * Declares typed handles for the product video layout: a back image, a media3 player view and an
 * included toolbar binding. Each static factory reaches the library's inflateInternal or bind with
 * the layout id activity_product_video. Those calls return the concrete subclass, which fills the
 * three final fields.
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
 * Binding of layout activity_product_video: the views the screen code takes.
 */
public abstract class ActivityProductVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  /**
   * Holds the binding of an included layout rather than a View; the included root is reached
   * through it.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  protected ActivityProductVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, androidx.media3.ui.PlayerView playerView, app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. Passing attachToRoot true adds the new tree to root, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityProductVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductVideoBinding>inflateInternal(inflater, R.layout.activity_product_video, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and the caller must add it.
   */
  @NonNull
  public static ActivityProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityProductVideoBinding>inflateInternal(inflater, R.layout.activity_product_video, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from activity_product_video, because the result is cast to this
   * type.
   */
  @NonNull
  public static ActivityProductVideoBinding bind(@NonNull View view) {
    return (ActivityProductVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_product_video);
  }
}
