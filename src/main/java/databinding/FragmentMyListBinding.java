/*
 * Binds the my list layout, which combines its own views with five included layouts. mapBindings
 * fills a 13-slot array: ids give slots 2 to 5 and 7, binding tags give slots 1 and 6, and the
 * includes listed in sIncludes give slots 8 to 12. The private constructor passes them to the
 * superclass, registers each included binding as contained, then invalidates. Dirty state is kept
 * per binding, so invalidateAll, hasPendingBindings and executeBindings act on this binding's flag
 * and then on each included binding in turn.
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
 * Binding of layout fragment_my_list (tag "layout/fragment_my_list_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentMyListBinding extends app.databinding.MyListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 13 slots of the bindings array. Each setIncludes call names the slot of the
    // parent view (0 is the root) and the slots where that parent's included bindings land, here
    // 8, 10 and 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"view_suggestion_search_item", "view_offline_online_bar", "view_search_suggestion"}, new int[] {8, 10, 11}, new int[] {R.layout.view_suggestion_search_item, R.layout.view_offline_online_bar, R.layout.view_search_suggestion});
    // the length counter sits in the edit bar with its field, so its include hangs off the bar (binding_1)
    sIncludes.setIncludes(1, new String[] {"view_text_limit_layout"}, new int[] {12}, new int[] {R.layout.view_text_limit_layout});
    // the list is the flipper's second page (loading, list, empty), so its include hangs off the flipper (binding_6)
    sIncludes.setIncludes(6, new String[] {"view_my_list_recyclerview"}, new int[] {9}, new int[] {R.layout.view_my_list_recyclerview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.delivery_time_text, 2);
    sViewsWithIds.put(R.id.search_button, 3);
    sViewsWithIds.put(R.id.search_mag_icon, 4);
    sViewsWithIds.put(R.id.search_suggestion, 5);
    sViewsWithIds.put(R.id.wishlist_snackbar, 7);
  }

  private long mDirtyFlags = -1;

  public FragmentMyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText) bindings[2]
        , (androidx.databinding.ViewDataBinding) bindings[8]
        , (databinding.ViewMyListRecyclerviewBinding) bindings[9]
        , (app.databinding.ToolbarBinding) bindings[10]
        , (androidx.databinding.ViewDataBinding) bindings[11]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (databinding.ViewTextLimitLayoutBinding) bindings[12]
        , (android.widget.ViewFlipper) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[6]).setTag(null);
    // Marks each included binding as held by this one, so their rebind requests go through this
    // binding's passes instead of being scheduled on their own.
    setContainedBinding(this.freeTextSearchView);
    setContainedBinding(this.listContainer);
    setContainedBinding(this.networkStatusLayout);
    setContainedBinding(this.productListSearchView);
    setContainedBinding(this.streetInfo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTooltipText(@Nullable java.lang.String tooltipText) {
    // Stores the value in the inherited field and sets bit 0x1, the same bit invalidateAll uses,
    // then schedules a pass.
    this.mTooltipText = tooltipText;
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
    // Included bindings keep their own dirty flags, so each must be invalidated too, or its views
    // would not be rebound.
    freeTextSearchView.invalidateAll();
    listContainer.invalidateAll();
    networkStatusLayout.invalidateAll();
    productListSearchView.invalidateAll();
    streetInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flag and outside the lock; the first included binding with
    // pending work makes the whole answer true.
    if (freeTextSearchView.hasPendingBindings()) {
      return true;
    }
    if (listContainer.hasPendingBindings()) {
      return true;
    }
    if (networkStatusLayout.hasPendingBindings()) {
      return true;
    }
    if (productListSearchView.hasPendingBindings()) {
      return true;
    }
    if (streetInfo.hasPendingBindings()) {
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
    // executeBindingsOn runs each included binding's pending pass inside this one, in the same
    // order as the constructor registered them.
    executeBindingsOn(freeTextSearchView);
    executeBindingsOn(listContainer);
    executeBindingsOn(networkStatusLayout);
    executeBindingsOn(productListSearchView);
    executeBindingsOn(streetInfo);
  }
}
