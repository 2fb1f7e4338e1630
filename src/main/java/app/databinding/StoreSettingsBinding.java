/*
 * Exposes the store settings screen as two nested bindings, one for store details and one for a
 * secondary store, plus a bindable directions text. Callers get an instance through the static
 * inflate or bind helpers, which all resolve to layout fragment_settings_store and, unless given
 * one, the default binding component.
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
 * Binding of layout fragment_settings_store: the views the screen code takes.
 */
public abstract class StoreSettingsBinding extends ViewDataBinding {
  /**
   * Nested binding of an included layout; its views are reached through it.
   */
  @NonNull
  public final databinding.ViewClosedStoreDetailsBinding secondaryStore;

  @NonNull
  public final databinding.ViewStoreDetailsBinding storeDetails;

  /**
   * Read back by getDirectionsText and written only by the abstract setDirectionsText.
   */
  @Bindable
  protected java.lang.String mDirectionsText;

  protected StoreSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, databinding.ViewClosedStoreDetailsBinding secondaryStore, databinding.ViewStoreDetailsBinding storeDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryStore = secondaryStore;
    this.storeDetails = storeDetails;
  }

  public abstract void setDirectionsText(@Nullable java.lang.String directionsText);

  @Nullable
  public java.lang.String getDirectionsText() {
    return mDirectionsText;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static StoreSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the inflated view is not
    // added to it; the binding is returned either way.
    return ViewDataBinding.<StoreSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings_store, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<StoreSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings_store, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreSettingsBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_settings_store; the cast holds
    // only for that layout's root view.
    return (StoreSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_store);
  }
}
