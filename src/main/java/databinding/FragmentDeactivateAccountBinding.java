/*
 * Binds the deactivate account fragment layout by finding two title and text pairs and the
 * deactivate button. These are passed to the superclass from slots 1 to 5 after mapBindings fills
 * six slots with the root at 0. No variable is bound, so invalidateAll only sets bit 0x1 and
 * requests a rebind, and executeBindings only reads and clears it.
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
 * Binding of layout fragment_deactivate_account (tag "layout/fragment_deactivate_account_0"): finds the views by id.
 */
public class FragmentDeactivateAccountBinding extends app.databinding.FragmentDeactivateAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.information_title1, 1);
    sViewsWithIds.put(R.id.information_text1, 2);
    sViewsWithIds.put(R.id.information_title2, 3);
    sViewsWithIds.put(R.id.information_text2, 4);
    // Slot numbers follow the order the superclass constructor expects: titles and texts
    // alternate, button last.
    sViewsWithIds.put(R.id.deactivate_button, 5);
  }

  private long mDirtyFlags = -1;

  public FragmentDeactivateAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDeactivateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[5]);
    ((View) bindings[0]).setTag(null);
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
    // False for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset in one synchronized block; no view is updated from the copy.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
