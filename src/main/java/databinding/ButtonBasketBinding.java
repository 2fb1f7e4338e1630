/*
 * Binds the basket button layout into a five-slot array, with the add button, counter, guideline
 * and remove button found by id. Nothing is bound by expression. The dirty bit set by
 * invalidateAll and cleared by executeBindings is the only state kept, and each access to it
 * happens under the object's lock.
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
 * Binding of layout button_basket (tag "layout/button_basket_0"): the root is the constraint layout
 * that BasketButton re-constrains; the other views are found by id.
 */
public class ButtonBasketBinding extends app.databinding.BasketButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id to slot: add button 1, counter 2, guideline 3, remove button 4. Slot 0 is the root, which
    // gives the five slots requested below.
    sViewsWithIds.put(R.id.add_button, 1);
    sViewsWithIds.put(R.id.counter, 2);
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.remove_button, 4);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until the first execution clears the
   * flags.
   */
  private long mDirtyFlags = -1;

  public ButtonBasketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ButtonBasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 goes second, straight after the add button, to match the superclass's
    // parameter order.
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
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
    // Returns false for every id, since this layout takes no variables.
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
