/*
 * Fills one suggestion row from its view model. The superclass gets the my_list_added_text view
 * and the item layout, and this class keeps the title text view and the checkbox mapped from slots
 * 3 and 4. setViewModel stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies the title and checked state only when that bit was set and the object is
 * a MyListSuggestionViewModel.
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
 * Binding of layout view_suggestion_list (tag "layout/view_suggestion_list_0"): finds the views by id;
 * the view model's title and whether it is on the list fill the row.
 */
public class ViewSuggestionListBinding extends app.databinding.SuggestionItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_list_added_text, 1);
    sViewsWithIds.put(R.id.suggestion_item_layout, 2);
  }

  /** The suggestion's title (tag binding_3). */
  @NonNull
  private final android.widget.TextView mboundView3;

  /** Whether the suggestion is on the list (tag binding_4). */
  @NonNull
  private final android.widget.CheckBox mboundView4;

  private long mDirtyFlags = -1;

  public ViewSuggestionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, the two ids at 1 and 2, and the tagged title and checkbox at 3
    // and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewSuggestionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.CheckBox) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A view model of another type, or null, leaves the row's title and check mark as they were.
    // invalidateAll also sets bit 0x1, so a forced rebind rewrites both views from the current
    // model.
    if ((dirtyFlags & 0x1L) != 0 && mViewModel instanceof suggestions.MyListSuggestionViewModel) {
      suggestions.MyListSuggestionViewModel viewModel = (suggestions.MyListSuggestionViewModel) mViewModel;
      mboundView3.setText(viewModel.getTitle());
      mboundView4.setChecked(viewModel.isChecked());
    }
  }
}
