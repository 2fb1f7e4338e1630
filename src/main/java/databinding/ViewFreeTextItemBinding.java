/*
 * Hands the checkbox, name text and help icon of view_free_text_item to the superclass and shows
 * the model's free text. The constructor has mapBindings fill four slots, finding the three views
 * by id through sViewsWithIds. It passes them to the superclass and calls invalidateAll. setModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under the lock, then writes the name text only when bit 0x1 was set and the model is a
 * mylist.ItemModel.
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
 * Binding of layout view_free_text_item (tag "layout/view_free_text_item_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewFreeTextItemBinding extends app.databinding.AbstractItemCheckboxBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers fix the casts in the constructor: slot 1 must hold the CheckBox, slot 2 the
    // TextView and slot 3 the ImageView.
    sViewsWithIds.put(R.id.free_text_checkbox, 1);
    sViewsWithIds.put(R.id.free_text_name, 2);
    sViewsWithIds.put(R.id.help_button, 3);
  }

  private long mDirtyFlags = -1;

  public ViewFreeTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewFreeTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields: a change inside the model shows only after setModel or invalidateAll
    // is called again.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]);
    ((View) bindings[0]).setTag(null);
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
    // No variable id is accepted; the model can be given only through setModel.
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
    // The row's free text.
    if ((dirtyFlags & 0x1L) != 0 && mModel instanceof mylist.ItemModel) {
      // A null model or one of any other type skips this write, leaving the name text as it was.
      freeTextName.setText(((mylist.ItemModel) mModel).getFreeTextValue());
    }
  }
}
