/*
 * Binds the basket fragment layout, which includes a footer layout with its own binding.
 * mapBindings fills four slots: the root at 0, the message container and product list by id at 1
 * and 2, and the footer's binding at 3 from the include table. Every lifecycle call is forwarded
 * to the footer: invalidateAll marks it dirty, hasPendingBindings checks it, and executeBindings
 * runs it after clearing this binding's flag.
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
 * Binding of layout fragment_basket (tag "layout/fragment_basket_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentBasketBinding2 extends app.databinding.BasketBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares the include inside slot 0 (the root): layout view_basket_footer goes to slot 3, and
    // the table size 4 matches the array size given to mapBindings.
    sIncludes.setIncludes(0, new String[] {"view_basket_footer"}, new int[] {3}, new int[] {R.layout.view_basket_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_layout, 1);
    sViewsWithIds.put(R.id.product_recycler_view, 2);
  }

  private long mDirtyFlags = -1;

  public FragmentBasketBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentBasketBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (databinding.ViewBasketFooterBinding) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Links the footer as a child binding so it follows this binding's rebinds; footer is the
    // field the superclass set from slot 3.
    setContainedBinding(this.footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (footer.hasPendingBindings()) {
      return true;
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
    executeBindingsOn(footer);
  }
}
