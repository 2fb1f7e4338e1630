/*
 * Binds layout view_store_list_header: a divider and a nested stock-info binding for an included
 * layout. The static helpers inflate or bind that layout. The three-argument inflate adds the
 * default component and forwards to the four-argument one, and the one-argument inflate uses no
 * parent.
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
 * Binding of layout view_store_list_header: the views the screen code takes.
 */
public abstract class ViewStoreListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headerDivider;

  /**
   * Nested binding; its own views and variables are set through it, not through this class.
   */
  @NonNull
  public final databinding.ViewStoreStockInfoBinding stockInfoHeader;

  /**
   * Both arguments are stored as given, with no null check.
   */
  protected ViewStoreListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View headerDivider, databinding.ViewStoreStockInfoBinding stockInfoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.stockInfoHeader = stockInfoHeader;
  }

  @NonNull
  public static ViewStoreListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreListHeaderBinding>inflateInternal(inflater, R.layout.view_store_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is unparented and not attached; the caller adds getRoot() to a container.
    return ViewDataBinding.<ViewStoreListHeaderBinding>inflateInternal(inflater, R.layout.view_store_list_header, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreListHeaderBinding bind(@NonNull View view) {
    // The cast assumes view came from view_store_list_header.
    return (ViewStoreListHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_store_list_header);
  }
}
