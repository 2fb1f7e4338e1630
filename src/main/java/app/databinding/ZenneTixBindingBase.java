/*
 * Typed access to the views of the fragment_tabs_special_buys layout: a divider under the toolbar,
 * the constraint container, a tab strip and a ViewPager2. The static factories inflate or bind
 * that layout through ViewDataBinding with the given or default component. The concrete binding
 * subclass passes the found views to the constructor, which keeps them in final fields.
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
 * Binding of layout fragment_tabs_special_buys: the views the screen code takes.
 */
public abstract class ZenneTixBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerToolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * This binding only exposes the tab strip and the pager; nothing here connects their selection
   * or page count.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * All four views are stored unchanged, so each must exist in the inflated tree; the first three
   * arguments go to ViewDataBinding.
   */
  protected ZenneTixBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerToolbar, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerToolbar = dividerToolbar;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ZenneTixBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenneTixBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to root depends on attachToRoot; with a null root, no layout
    // params from the XML root are applied.
    return ViewDataBinding.<ZenneTixBindingBase>inflateInternal(inflater, R.layout.fragment_tabs_special_buys, root, attachToRoot, component);
  }

  @NonNull
  public static ZenneTixBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root view to a container.
    return ViewDataBinding.<ZenneTixBindingBase>inflateInternal(inflater, R.layout.fragment_tabs_special_buys, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenneTixBindingBase bind(@NonNull View view) {
    // Binds a view already inflated from fragment_tabs_special_buys and casts the result to this
    // type.
    return (ZenneTixBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tabs_special_buys);
  }
}
