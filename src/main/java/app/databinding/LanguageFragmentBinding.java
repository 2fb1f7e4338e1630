/*
 * Concrete binding for activity_main_language_selection, whose only mapped view is the container
 * FrameLayout. The public constructor maps the view tree into an array and hands entry 1 to the
 * superclass. With no variables, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;
import de.lorbevik.business.android.aldi_hu.databinding.ActivityMainLanguageSelectionBinding;

/**
 * Binding of layout activity_main_language_selection (tag "layout/activity_main_language_selection_0").
 */
public class LanguageFragmentBinding extends ActivityMainLanguageSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps R.id.container to index 1 of the array that mapBindings fills, which the private
    // constructor reads as bindings[1].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
  }

  /**
   * -1 sets every bit, so a fresh instance reports pending bindings until executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1;

  public LanguageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for 2 slots, enough for the highest index, 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LanguageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]);
    // Tags the root so that a later bind on it can find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since there are no variables or observed fields.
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
    // Returns false for every id, because this binding accepts no variable.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clears the flags under the lock; there are no views to update, so the copied value is not
      // used further.
      mDirtyFlags = 0;
    }
  }
}
