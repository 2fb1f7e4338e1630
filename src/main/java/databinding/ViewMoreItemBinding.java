/*
 * Binds one row of the more menu: the icon and the row container go to the fields of
 * app.databinding.MoreItemBinding, and the unnamed text view at slot 3 shows a label taken from
 * the model. setModel accepts any object and marks bit 0x1 dirty. executeBindings then writes the
 * label only when the model is a navigation.MoreItem, and otherwise clears the text.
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
 * Binding of layout view_more_item (tag "layout/view_more_item_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewMoreItemBinding extends app.databinding.MoreItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_icon, 1);
    sViewsWithIds.put(R.id.item_root, 2);
  }

  /** The row's label, bound to the model's label. */
  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1;

  public ViewMoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the two views listed by id at 1 and 2, and the label without an
    // id at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable java.lang.Object model) {
    // The model is stored before the flag is set, so the pass that the flag triggers reads the new
    // value.
    this.mModel = model;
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
    if ((dirtyFlags & 0x1L) != 0) {
      Object model = mModel;
      // A null model, or an object of any other type, writes null. This leaves the label empty
      // rather than keeping the previous model's text.
      mboundView3.setText(model instanceof navigation.MoreItem ? ((navigation.MoreItem) model).getLabel() : null);
    }
  }
}
