/*
 * Binds one toggle row. The constructor takes the switch, the divider, the sub text, the spacer
 * and the root layout from the array mapBindings builds, and setTitle feeds the only variable.
 * Dirty bits link the two sides: setTitle sets 0x1, invalidateAll sets 0x2, and executeBindings
 * takes and clears them under the lock, then copies the title onto the switch if either bit was
 * set. The divider, sub text and spacer are public fields for the screen to change; no binding
 * step touches them.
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

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_permission_toggle_item (tag "layout/view_permission_toggle_item_0"): one
 * permission section of the newsletter permission screen, a toggle labelled with the title
 * variable, and under it a divider, a tappable sub text and a spacer that stay hidden until the
 * screen has a sub text to show.
 */
public class ViewPermissionToggleItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 2 to 4 come from ids. Slots 0 and 1, the root and the switch, are absent from
    // this table, so mapBindings fills them from the views' tags.
    sViewsWithIds.put(R.id.filter_divider, 2);
    sViewsWithIds.put(R.id.filter_text, 3);
    sViewsWithIds.put(R.id.filter_space, 4);
  }

  @NonNull
  public final View filterDivider;

  @NonNull
  public final View filterSpace;

  @NonNull
  public final android.widget.TextView filterText;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggle;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Bindable
  @Nullable
  protected String mTitle;

  /**
   * -1 means every bit is set until invalidateAll, run by the constructor, replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public ViewPermissionToggleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root, switch and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewPermissionToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.filterDivider = (View) bindings[2];
    this.filterSpace = (View) bindings[4];
    this.filterText = (android.widget.TextView) bindings[3];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toggle = (androidx.appcompat.widget.SwitchCompat) bindings[1];
    // Only the root and the switch have their tags cleared, since those two were found by tag.
    this.toggle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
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
      // 0x2 is a bit of its own, apart from the title's 0x1, yet both fall inside the 0x3 mask
      // that executeBindings tests, so a full invalidation also rewrites the title.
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
    // Always false: the title is set through setTitle, not by variable id.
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
      // Copies and clears the flags in one locked step, so a setTitle that arrives during the rest
      // of this method sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the switch text
    // is set, to null if no title was given yet. After setTitle("x") they are 0x1, and the switch
    // shows x.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.toggle, title);
    }
  }
}
