/*
 * Binds a layout of a scroll root, a header, a RecyclerView, a sign-out button and two text views
 * by handing the seven mapped slots to BaseMoreScreenBinding. It declares no variables or observed
 * fields, so its binding work is only bookkeeping: invalidateAll marks a pass as due and
 * executeBindings clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class FragmentMoreBinding extends BaseMoreScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1;

  public FragmentMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        includedLayouts, viewIdMap));
  }

  static {
    // No include, so all seven slots are views: the root at 0 and the six ids below.
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.more_view, 1);
    viewIdMap.put(R.id.header, 2);
    viewIdMap.put(R.id.list_item_view, 3);
    viewIdMap.put(R.id.sign_out_button, 4);
    viewIdMap.put(R.id.version_text, 5);
    viewIdMap.put(R.id.crash, 6);
  }

  private FragmentMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. The text at slot 6
    // comes first, and the root at slot 0 comes fifth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6], (de.lorbevik.business.android
            .aldi_at_ahead.presentation.reusable_components.headers.MoreHeader)
            bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (de.lorbevik.business
            .android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView)
            bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx
            .appcompat.widget.AppCompatTextView) bindings[5]);
    // moreView comes from viewIdMap, yet its tag is cleared here as well.
    this.moreView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 exists; it marks that the one pass is due.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables here, so any id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to views. The pass only clears the flag, so hasPendingBindings
    // becomes false.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
