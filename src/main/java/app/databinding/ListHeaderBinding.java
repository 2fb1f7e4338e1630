/*
 * Holds typed references to the two views of layout view_list_header, a filter view and a count
 * text, and offers static factories that inflate that layout or attach to a view already inflated
 * from it. The three inflate overloads all end in inflateInternal with R.layout.view_list_header,
 * so the layout id is paired with this binding in only one kind of call.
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
 * Binding of layout view_list_header: the views the screen code takes.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView facetsView;

  @NonNull
  public final android.widget.TextView listCount;

  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView facetsView, android.widget.TextView listCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facetsView = facetsView;
    this.listCount = listCount;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component to the four-argument overload, so both
    // overloads inflate in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListHeaderBinding>inflateInternal(inflater, R.layout.view_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<ListHeaderBinding>inflateInternal(inflater, R.layout.view_list_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View view) {
    // Creates or reuses the binding for a view already inflated from view_list_header; the cast
    // holds only for views of that layout.
    return (ListHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_header);
  }
}
