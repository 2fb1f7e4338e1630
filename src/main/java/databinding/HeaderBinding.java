/*
 * Holds the header item's single text view and offers the usual ways to get a binding for that
 * layout: three inflate overloads, and bind on an existing view. The class is abstract; the
 * instance returned is the one the data binding mapper creates for the layout.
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
 * Binding of layout view_preiskick_header_item: the views the screen code takes.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the process-wide default component from DataBindingUtil is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.view_preiskick_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.view_preiskick_header_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (HeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_preiskick_header_item);
  }
}
