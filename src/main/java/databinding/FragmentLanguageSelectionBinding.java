/*
 * Binds the language selection layout: mapBindings puts the root in slot 0, a RecyclerView in slot
 * 1 and a Button in slot 2. The private constructor hands the two views to the superclass. The
 * only state is the dirty-flag word: it starts all ones, invalidateAll sets it to 0x1 and
 * executeBindings zeroes it, always under the object lock.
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
import app.databinding.LanguageSelectionBinding;

/**
 * Binding of layout fragment_language_selection (tag "layout/fragment_language_selection_0").
 */
public class FragmentLanguageSelectionBinding extends LanguageSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.language_recycler_view, 1);
    sViewsWithIds.put(R.id.save_button, 2);
  }

  private long mDirtyFlags = -1;

  /**
   * Three slots: the root plus the two ids in the static table.
   */
  public FragmentLanguageSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentLanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Button) bindings[2]);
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
    // The result ends false whatever the id, so no variable can be set through this path.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag copy is taken and then dropped, since no bound value depends on it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
