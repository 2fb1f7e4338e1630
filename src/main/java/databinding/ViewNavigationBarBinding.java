/*
 * Links layout view_navigation_bar to its parent binding class by finding five tab views and
 * passing them, in order, to that class's constructor. The ids first_button through fifth_button
 * map to slots 1 to 5 of the array that mapBindings fills, and slot 0 is the root. Nothing is
 * observed and no variable is taken, so after the constructor marks the binding dirty,
 * executeBindings only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;
import app.databinding.MainNavigationBarBinding;

/**
 * Binding of layout view_navigation_bar (tag "layout/view_navigation_bar_0").
 */
public class ViewNavigationBarBinding extends MainNavigationBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is a slot in the bindings array, and the constructor reads the same indexes. A
    // further tab would need a new entry here, a larger count passed to mapBindings and a matching
    // cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_button, 1);
    sViewsWithIds.put(R.id.second_button, 2);
    sViewsWithIds.put(R.id.third_button, 3);
    sViewsWithIds.put(R.id.fourth_button, 4);
    sViewsWithIds.put(R.id.fifth_button, 5);
  }

  private long mDirtyFlags = -1;

  public ViewNavigationBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five tabs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewNavigationBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to NavigationBarTab, so a view with one of these ids but of another type
    // fails with ClassCastException while the binding is built.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[5]);
    // Tags the root with this binding so that the binding can be looked up again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The layout binds no variables, so every id is refused.
    variableSet = false;
    return variableSet;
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
      // Only the pending state is reset; the tabs are left exactly as the layout inflated them.
      mDirtyFlags = 0;
    }
  }
}
