/*
 * Binds the view_preiskick_subheader_item layout and exposes its single label. There are no
 * variables, so callers set the text directly. Instances come from inflate or bind, each using
 * that layout id.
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
 * Binding of layout view_preiskick_subheader_item: the views the screen code takes.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
  /**
   * The only view reference; it is final and assigned once.
   */
  @NonNull
  public final android.widget.TextView label;

  protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whichever factory is used, every instance created here comes from this one layout id.
    return ViewDataBinding.<GuidelineBinding>inflateInternal(inflater, R.layout.view_preiskick_subheader_item, root, attachToRoot, component);
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GuidelineBinding>inflateInternal(inflater, R.layout.view_preiskick_subheader_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from view_preiskick_subheader_item.
    return (GuidelineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_preiskick_subheader_item);
  }
}
