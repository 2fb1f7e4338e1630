/*
 * Binds the favourite recipes layout and its one expression, which writes the query string into a
 * TextView. The list view comes from its id (slot 2) and the TextView from its binding tag (slot
 * 1). setQuery stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * copies the query into the text whenever either bit is pending.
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
 * Binding of layout fragment_favourite_recipes (tag "layout/fragment_favourite_recipes_0"): the
 * saved recipes list (results_list) under the query text, the views of SearchBinding2.
 */
public class FragmentFavouriteRecipesBinding extends app.databinding.SearchBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.results_list, 2);
  }

  /**
   * Filled from the tagged view in slot 1 and used only as the target of the query text.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1;

  public FragmentFavouriteRecipesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFavouriteRecipesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setQuery(@Nullable String query) {
    this.mQuery = query;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    String query = mQuery;
    // The mask 0x3 covers both causes of a rebind. After construction the flags are 0x2, and after
    // setQuery alone they are 0x1; 0x2 & 0x3 and 0x1 & 0x3 are both non-zero, so the text is
    // written either way.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, query);
    }
  }
}
