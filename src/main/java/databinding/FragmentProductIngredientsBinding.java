/*
 * Finds the ingredients TextView by id and exposes it as ingredientsText; mapBindings fills two
 * slots, the root at 0 and the text at 1. Nothing is bound to the text, so a binding pass only
 * clears the dirty flag and the screen code sets the content.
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
 * Binding of layout fragment_product_ingredients (tag "layout/fragment_product_ingredients_0"): the ingredients text.
 */
public class FragmentProductIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ingredientsText;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 matches the bindings[1] cast in the constructor; the root takes slot 0, which gives
    // the count of 2.
    sViewsWithIds.put(R.id.ingredients_text, 1);
  }

  /**
   * -1 keeps the binding pending until its first pass.
   */
  private long mDirtyFlags = -1;

  public FragmentProductIngredientsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentProductIngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast needs ingredients_text to be a TextView in the layout, or construction throws.
    this.ingredientsText = (android.widget.TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded because executeBindings and hasPendingBindings touch the same flag.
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
    // No variable ids exist, so false is returned for all of them.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate; the pass only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
