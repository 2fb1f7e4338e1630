/*
 * Binds the view_label_checkbox layout. mapBindings walks the inflated root once and fills a
 * three-slot array: slot 0 is the root, and slots 1 and 2 hold the check box and its text, found
 * by the ids in sViewsWithIds. The constructor casts those two slots into public fields. The
 * layout has no variables, so a rebind only clears the dirty flag, and the two view fields are all
 * this binding exposes.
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
 * Binding of layout view_label_checkbox (tag "layout/view_label_checkbox_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewLabelCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView checkboxText;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array mapBindings returns. They must match the casts in the
    // private constructor and stay below the count 3 passed to it.
    sViewsWithIds.put(R.id.checkbox, 1);
    sViewsWithIds.put(R.id.checkbox_text, 2);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending before anything runs; the
   * constructor's invalidateAll then narrows it to its single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ViewLabelCheckboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewLabelCheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.checkbox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
    this.checkboxText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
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
  }
}
