/*
 * Binds layout view_text_limit_layout to three text views taken from the array that mapBindings
 * fills. The map in the static block gives count_text slot 1, limit_text_view slot 2 and
 * street_found slot 3, and slot 0 is the root, which makes four slots. The constructor clears the
 * root's layout tag, registers this binding as the root's tag and marks everything dirty. No
 * variable or observable field is accepted, so rebinding only resets the dirty flag.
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
 * Binding of layout view_text_limit_layout (tag "layout/view_text_limit_layout_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewTextLimitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.TextView limitTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView streetFound;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_text, 1);
    sViewsWithIds.put(R.id.limit_text_view, 2);
    sViewsWithIds.put(R.id.street_found, 3);
  }

  private long mDirtyFlags = -1;

  public ViewTextLimitLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is one more than the highest slot number in sViewsWithIds, so slot 3 fits in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewTextLimitLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.countText = (android.widget.TextView) bindings[1];
    this.limitTextView = (android.widget.TextView) bindings[2];
    this.streetFound = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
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
    // True while the dirty flag, set by invalidateAll or by the initial -1, has not yet been
    // cleared by executeBindings.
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
