/*
 * Binds the settings screen: a toolbar by id and five included rows of one row layout.
 * Construction hands the rows to the base class, keeps the root as a LinearLayout and attaches
 * each row as a child binding. The first pass, and any pass after invalidateAll, loads each row's
 * title from the string resources and then runs the rows' own bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_settings_main (tag "layout/fragment_settings_main_0"): the toolbar by
 * id, the five included rows, each given its title from the app's strings.
 */
public class FragmentSettingsMainBinding extends app.databinding.FragmentSettingsMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // All five rows hang from the root and take slots 2 to 6, leaving 1 to the toolbar.
    sIncludes.setIncludes(0,
        new String[] {"view_row_title_next", "view_row_title_next", "view_row_title_next", "view_row_title_next", "view_row_title_next"},
        new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentSettingsMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are given in the order of the base constructor's parameters, which is why they are
    // not ascending; swapping two would put a title on the wrong row.
    super(bindingComponent, root, 0
        , (databinding.ViewRowTitleNextBinding) bindings[4]
        , (databinding.ViewRowTitleNextBinding) bindings[2]
        , (databinding.ViewRowTitleNextBinding) bindings[3]
        , (databinding.ViewRowTitleNextBinding) bindings[5]
        , (databinding.ViewRowTitleNextBinding) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[1]);
    // The root must be a LinearLayout; any other root class fails this cast when the binding is
    // created.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.favouriteStoreRow);
    setContainedBinding(this.languageRow);
    setContainedBinding(this.newsPermissionRow);
    setContainedBinding(this.notificationSettingsRow);
    setContainedBinding(this.privacySettingsRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses, and only invalidateAll sets it, so titles are
      // loaded just after construction and after each reset.
      mDirtyFlags = 0x1L;
    }
    favouriteStoreRow.invalidateAll();
    languageRow.invalidateAll();
    newsPermissionRow.invalidateAll();
    notificationSettingsRow.invalidateAll();
    privacySettingsRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Short-circuit evaluation stops at the first row with pending bindings.
    return favouriteStoreRow.hasPendingBindings() || languageRow.hasPendingBindings()
        || newsPermissionRow.hasPendingBindings() || notificationSettingsRow.hasPendingBindings()
        || privacySettingsRow.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Titles are read from the root's resources at bind time, so they match the configuration in
    // force when the pass runs.
    if ((dirtyFlags & 0x1L) != 0) {
      // app:title="@{@string/...}" on each include
      languageRow.setTitle(getRoot().getResources().getString(R.string.settingspreferences_language_label));
      newsPermissionRow.setTitle(getRoot().getResources().getString(R.string.permissions_newslink_label));
      favouriteStoreRow.setTitle(getRoot().getResources().getString(R.string.favoritestore_title_label));
      notificationSettingsRow.setTitle(getRoot().getResources().getString(R.string.settingspreferences_notifications_label));
      privacySettingsRow.setTitle(getRoot().getResources().getString(R.string.settingspreferences_privacy_label));
    }
    // Running the rows after setTitle lets each row apply its new title in this same pass instead
    // of a later one.
    executeBindingsOn(languageRow);
    executeBindingsOn(newsPermissionRow);
    executeBindingsOn(favouriteStoreRow);
    executeBindingsOn(notificationSettingsRow);
    executeBindingsOn(privacySettingsRow);
  }
}
