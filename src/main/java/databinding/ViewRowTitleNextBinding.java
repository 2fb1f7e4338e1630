/*
 * Shows a nullable title string in the TextView child of a LinearLayout root. setTitle stores the
 * value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead. executeBindings
 * takes and clears the flags under the lock and writes the title to the text view when either bit
 * is set. The title can only be supplied through setTitle, because setVariable accepts nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout view_row_title_next (tag "layout/view_row_title_next_0"): a row that shows its
 * title variable and opens the next screen when tapped (the screens set the root's click action).
 */
public class ViewRowTitleNextBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The two views fill slots 0 and 1 of the two-slot array; with no id table, both come from the
   * views that mapBindings finds by their binding tags.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @Bindable
  @Nullable
  protected String mTitle;

  private long mDirtyFlags = -1;

  public ViewRowTitleNextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewRowTitleNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      // OR keeps a pending full rebind (0x2) from being lost when the title changes before the
      // pass runs.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Nullable
  public String getTitle() {
    return mTitle;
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
    String title = mTitle;
    // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
    // title is written. After setTitle("Deals") alone the flags are 0x1 and the text becomes
    // "Deals". A null title reaches setText as null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
}
