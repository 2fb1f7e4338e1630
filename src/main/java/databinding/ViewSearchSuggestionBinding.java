/*
 * Binds a search suggestion layout that nests two included layouts, view_text_limit_layout and
 * view_suggestion_recyclerview, next to a done button and a search text field found by id. A
 * five-slot array is filled from the root: 0 is the root, 1 btn_done, 2 text_search_view, and 3
 * and 4 the child bindings, all of which go to the SearchSuggestionBinding superclass. The child
 * bindings are then registered as contained, and invalidateAll, hasPendingBindings and
 * executeBindings each pass through to them, so one bind pass on this object also binds both
 * children.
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
 * Binding of layout view_search_suggestion (tag "layout/view_search_suggestion_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewSearchSuggestionBinding extends app.databinding.SearchSuggestionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Both includes sit directly under slot 0, the root, and their bindings land in slots 3 and 4
    // in the order the names are listed.
    sIncludes.setIncludes(0, new String[] {"view_text_limit_layout", "view_suggestion_recyclerview"}, new int[] {3, 4}, new int[] {R.layout.view_text_limit_layout, R.layout.view_suggestion_recyclerview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_done, 1);
    sViewsWithIds.put(R.id.text_search_view, 2);
  }

  private long mDirtyFlags = -1;

  public ViewSearchSuggestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewSearchSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (databinding.ViewTextLimitLayoutBinding) bindings[3]
        , (databinding.ViewSuggestionRecyclerviewBinding) bindings[4]
        , (android.widget.EditText) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Marks each child binding as held by this one, which the pass-through calls below then treat
    // as part of this binding.
    setContainedBinding(this.counterLayout);
    setContainedBinding(this.suggestionsLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    counterLayout.invalidateAll();
    suggestionsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, even when this binding's own flag is
    // zero.
    if (counterLayout.hasPendingBindings()) {
      return true;
    }
    if (suggestionsLayout.hasPendingBindings()) {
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
    // The children are bound after this binding's flag is cleared, within the same pass.
    executeBindingsOn(counterLayout);
    executeBindingsOn(suggestionsLayout);
  }
}
