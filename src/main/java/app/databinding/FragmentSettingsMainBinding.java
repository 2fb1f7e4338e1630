package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_settings_main: the toolbar and the rows of the main settings screen
 * (language, news permission, favourite store, notification settings, privacy settings), each an
 * included view_row_title_next.
 */
public abstract class FragmentSettingsMainBinding extends ViewDataBinding {
  /** Row that opens the favourite store settings (id favourite_store_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding favouriteStoreRow;

  /** Row that opens the language selection (id language_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding languageRow;

  /** Row that opens the newsletter permissions (id news_permission_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding newsPermissionRow;

  /** Row that opens the system notification settings (id notification_settings_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding notificationSettingsRow;

  /** Row that opens the privacy preference center (id privacy_settings_row). */
  @NonNull
  public final databinding.ViewRowTitleNextBinding privacySettingsRow;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  protected FragmentSettingsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      databinding.ViewRowTitleNextBinding favouriteStoreRow, databinding.ViewRowTitleNextBinding languageRow,
      databinding.ViewRowTitleNextBinding newsPermissionRow, databinding.ViewRowTitleNextBinding notificationSettingsRow,
      databinding.ViewRowTitleNextBinding privacySettingsRow,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteStoreRow = favouriteStoreRow;
    this.languageRow = languageRow;
    this.newsPermissionRow = newsPermissionRow;
    this.notificationSettingsRow = notificationSettingsRow;
    this.privacySettingsRow = privacySettingsRow;
    this.toolbar = toolbar;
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
