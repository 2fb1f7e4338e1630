/*
 * Gives code access to three views of layout view_no_stores_found and schedules a bind that sets
 * nothing. The ids description, no_stores_sheet and title map to slots 1 to 3, and mapBindings
 * fills slot 0 with the root. No variable is accepted and nothing is observed, so executeBindings
 * only resets the dirty flag.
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
 * Binding of layout view_no_stores_found (tag "layout/view_no_stores_found_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewNoStoresFoundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.view.View noStoresSheet;

  @NonNull
  public final android.widget.TextView title;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot that mapBindings writes the found view into; the constructor reads
    // slots 1 and 3 for description and title.
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.no_stores_sheet, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  private long mDirtyFlags = -1;

  public ViewNoStoresFoundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewNoStoresFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 because no observable field is watched.
    super(bindingComponent, root, 0);
    this.description = (android.widget.TextView) bindings[1];
    // noStoresSheet takes slot 0, the root view that mapBindings placed there.
    this.noStoresSheet = (android.view.View) bindings[0];
    this.title = (android.widget.TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Tags the root so the binding can be found again from the view tree.
    setRootTag(root);
    // Creates the pending bind, which here only ends with the flag cleared.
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
    // No variable id is accepted; the screen code reads the public view fields instead.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all the bind does, so hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
