/*
 * Binds layout view_debug_item, writing a debug model's label and value into two text views under
 * a LinearLayout root. sViewsWithIds is empty, so mapBindings finds the root and both text views
 * by the tags the layout gives bound views, in a 3-slot array. The constructor keeps these views
 * in private fields and clears each tag. setModel stores the model and raises bit 0x1, and
 * invalidateAll sets the same bit. The next executeBindings reads and clears the bits under the
 * lock and, if the bit was set, refreshes both texts.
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
 * Binding of layout view_debug_item (tag "layout/view_debug_item_0"): one row of the debug screen,
 * the model's label above its value.
 */
public class ViewDebugItemBinding extends app.databinding.DebugItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1;

  public ViewDebugItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewDebugItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable java.lang.Object model) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset in one locked step, so a setModel that lands after this
      // point raises the bit again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // A model of any type other than DebugInfoModel, or null, counts as absent: both text views
      // then get null, which empties any earlier text.
      viewmodels.DebugInfoModel model = mModel instanceof viewmodels.DebugInfoModel ? (viewmodels.DebugInfoModel) mModel : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model != null ? model.getLabel() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getValue() : null);
    }
  }
}
