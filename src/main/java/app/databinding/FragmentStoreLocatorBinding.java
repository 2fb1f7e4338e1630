/*
 * Holds typed references to the views of the fragment_stores layout and three bindable variables
 * that a concrete subclass turns into view updates: directions text, filter text and a tall-list
 * flag. The static inflate overloads and bind create an instance from the layout resource or from
 * a view that is already inflated. Each of them passes through ViewDataBinding, using the default
 * component unless one is given. The getters read the protected fields directly, so a value shows
 * up only after the subclass setter has stored it.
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
 * Binding of layout fragment_stores: the views the screen code takes.
 */
public abstract class FragmentStoreLocatorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView disclaimer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar filterButton;

  @NonNull
  public final android.view.View filterOverlay;

  /**
   * mapLayout and the other fields typed as bindings are nested bindings of included layouts, so
   * their own views are reached through those objects rather than found on this root.
   */
  @NonNull
  public final app.databinding.MapBinding mapLayout;

  @NonNull
  public final android.widget.FrameLayout markerContainer;

  @NonNull
  public final databinding.ViewNoStoresFoundBinding noStoresLayout;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton refreshLocation;

  @NonNull
  public final databinding.ViewClosedStoreDetailsBinding storeClosedLayout;

  @NonNull
  public final databinding.ViewStoreDetailsBinding storeDetailsLayout;

  @NonNull
  public final databinding.ViewStoresListBinding storeListLayout;

  /**
   * Written by the subclass setDirectionsText, and getDirectionsText returns it unchanged; it
   * stays null until that setter runs.
   */
  @Bindable
  protected java.lang.String mDirectionsText;

  @Bindable
  protected java.lang.String mFilterText;

  /**
   * Boxed Boolean, so null is a third state besides true and false; code reading getTallList must
   * handle null before unboxing.
   */
  @Bindable
  protected java.lang.Boolean mTallList;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; each view argument is stored as given, with no null check here.
   */
  protected FragmentStoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView disclaimer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar filterButton, android.view.View filterOverlay, app.databinding.MapBinding mapLayout, android.widget.FrameLayout markerContainer, databinding.ViewNoStoresFoundBinding noStoresLayout, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton refreshLocation, databinding.ViewClosedStoreDetailsBinding storeClosedLayout, databinding.ViewStoreDetailsBinding storeDetailsLayout, databinding.ViewStoresListBinding storeListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimer = disclaimer;
    this.filterButton = filterButton;
    this.filterOverlay = filterOverlay;
    this.mapLayout = mapLayout;
    this.markerContainer = markerContainer;
    this.noStoresLayout = noStoresLayout;
    this.refreshLocation = refreshLocation;
    this.storeClosedLayout = storeClosedLayout;
    this.storeDetailsLayout = storeDetailsLayout;
    this.storeListLayout = storeListLayout;
  }

  /**
   * Abstract here: the concrete subclass stores the value in mDirectionsText and schedules the
   * rebind, and this class only declares the method.
   */
  public abstract void setDirectionsText(@Nullable java.lang.String directionsText);

  @Nullable
  public java.lang.String getDirectionsText() {
    return mDirectionsText;
  }

  public abstract void setFilterText(@Nullable java.lang.String filterText);

  @Nullable
  public java.lang.String getFilterText() {
    return mFilterText;
  }

  public abstract void setTallList(@Nullable java.lang.Boolean tallList);

  @Nullable
  public java.lang.Boolean getTallList() {
    return mTallList;
  }

  @NonNull
  public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreLocatorBinding>inflateInternal(inflater, R.layout.fragment_stores, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false: the root is not attached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentStoreLocatorBinding>inflateInternal(inflater, R.layout.fragment_stores, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreLocatorBinding bind(@NonNull View view) {
    // Binds an existing view; the cast assumes that view was inflated from fragment_stores,
    // because the lookup is made by that layout id.
    return (FragmentStoreLocatorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stores);
  }
}
