/*
 * Binds layout view_variant_basket_recyclerview as a subtype of app.databinding.InfoListBinding,
 * handing four views to the parent constructor. It has no id map and a single slot, so the mapped
 * array only carries the root. The empty view, list, info container and hint are therefore fetched
 * with findViewById on the root. No variable is accepted, and rebinding only clears the dirty
 * flag.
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
 * Binding of layout view_variant_basket_recyclerview (tag "layout/view_variant_basket_recyclerview_0"), made by DataBinderMapperImpl: the variant list of a basket row with its quantity hint; the views are found by id.
 */
public class ViewVariantBasketRecyclerviewBinding extends app.databinding.InfoListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public ViewVariantBasketRecyclerviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewVariantBasketRecyclerviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // findViewById returns null when the root holds no view with that id, and such a null reaches
    // the parent constructor as it is.
    super(bindingComponent, root, 0
        , (android.view.View) root.findViewById(R.id.empty_view)
        , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.list)
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) root.findViewById(R.id.info_container)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(R.id.hint));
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
      // Pending from construction, because the flags start at -1, until executeBindings sets them
      // to zero.
      return mDirtyFlags != 0;
    }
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
