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
 * Binding of layout fragment_settings_main: the views the screen code takes.
 */
public abstract class FragmentSettingsMainBinding extends ViewDataBinding {
  // The three rows below are bound on the root once the base constructor has stored it (field
  // initializers run right after the super call).
  /** Row that opens the favourite store settings (id favourite_store_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding favouriteStoreRow =
      new databinding.ViewRowTitleNextBinding(null, getRoot().findViewById(R.id.favourite_store_row));

  /** Row that opens the system notification settings (id notification_settings_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding notificationSettingsRow =
      new databinding.ViewRowTitleNextBinding(null, getRoot().findViewById(R.id.notification_settings_row));

  /** Row that opens the privacy preference center (id privacy_settings_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding privacySettingsRow =
      new databinding.ViewRowTitleNextBinding(null, getRoot().findViewById(R.id.privacy_settings_row));

  @NonNull
  public final databinding.ViewRowTitleNextBinding languageRow;

  @NonNull
  public final databinding.ViewRowTitleNextBinding newsPermissionRow;

  protected FragmentSettingsMainBinding(Object _bindingComponent, View _root, int _localFieldCount, databinding.ViewRowTitleNextBinding languageRow, databinding.ViewRowTitleNextBinding newsPermissionRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRow = languageRow;
    this.newsPermissionRow = newsPermissionRow;
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsMainBinding>inflateInternal(inflater, R.layout.fragment_settings_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSettingsMainBinding>inflateInternal(inflater, R.layout.fragment_settings_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View view) {
    return (FragmentSettingsMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_main);
  }
}
