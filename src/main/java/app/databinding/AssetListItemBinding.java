/*
 * Turns the asset list layout into a typed binding. Inflating or binding creates the concrete
 * subclass, which hands the asset view and the divider line to the constructor. An untyped view
 * model is pushed in through setViewModel. Every inflate overload ends in the library's
 * inflateInternal with the same layout id and differs only in parent, attach flag and component.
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
 * Binding of layout view_pdp_asset_list: the views the screen code takes.
 */
public abstract class AssetListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View assetView;

  @NonNull
  public final android.view.View viewPdpDividerLine;

  /**
   * Typed as Object, so nothing here checks what is passed in. It stays null until a subclass
   * assigns it.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected AssetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View assetView, android.view.View viewPdpDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetView = assetView;
    this.viewPdpDividerLine = viewPdpDividerLine;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  /**
   * Falls back to the library's default component, which is null unless one was registered through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static AssetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssetListItemBinding>inflateInternal(inflater, R.layout.view_pdp_asset_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the root gets no layout params from a container and the caller
   * must add it to a view tree itself.
   */
  @NonNull
  public static AssetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AssetListItemBinding>inflateInternal(inflater, R.layout.view_pdp_asset_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_pdp_asset_list inflation. The cast relies on the library
   * returning this layout's binding class.
   */
  @NonNull
  public static AssetListItemBinding bind(@NonNull View view) {
    return (AssetListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_pdp_asset_list);
  }
}
