package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_settings_main (tag "layout/fragment_settings_main_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentSettingsMainBinding extends app.databinding.FragmentSettingsMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"view_row_title_next", "view_row_title_next"}, new int[] {1, 2}, new int[] {R.layout.view_row_title_next, R.layout.view_row_title_next});
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = -1;

  public FragmentSettingsMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (databinding.ViewRowTitleNextBinding) bindings[1]
        , (databinding.ViewRowTitleNextBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.languageRow);
    setContainedBinding(this.newsPermissionRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    languageRow.invalidateAll();
    newsPermissionRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (languageRow.hasPendingBindings()) {
      return true;
    }
    if (newsPermissionRow.hasPendingBindings()) {
      return true;
    }
    return false;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(languageRow);
    executeBindingsOn(newsPermissionRow);
  }
}
