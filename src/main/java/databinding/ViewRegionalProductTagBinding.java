/*
 * Wraps the root of a layout that binds no variables and no child views, so the only state is a
 * dirty flag: construction sets it, executeBindings clears it and hasPendingBindings reports it.
 * The public constructor maps the root into a one-slot array, and the private constructors then
 * hand the root to the superclass, tag it with this binding and request a first bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_regional_product_tag: a product row's "regional" tag, whose row shows
 * or hides it (the tag's root starts hidden); the tag has no variables.
 */
public class ViewRegionalProductTagBinding extends app.databinding.SecondaryTextBinding {
  /**
   * Forwards to the superclass with zero observed fields, so onFieldChange below has no field to
   * react to.
   */
  private ViewRegionalProductTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, but invalidateAll replaces it with 0x1 before construction
   * finishes.
   */
  private long mDirtyFlags = -1;

  public ViewRegionalProductTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One binding slot covers just the root, because no include table or id table is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewRegionalProductTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0);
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
    boolean variableSet = true;
    // Reports false for every variable id, so callers learn that this layout takes no variable.
    variableSet = false;
    return variableSet;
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
  }
}
