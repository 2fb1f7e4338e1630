/*
 * Binds layout view_closed_store_details by exposing seven views as public final fields and
 * holding an optional view model. Construction asks mapBindings for an 8-slot array, where the ids
 * in sViewsWithIds place the child views and the root fills slot 0. The constructor casts each
 * slot into its field, clears the root's tag and schedules a first rebind. setViewModel and
 * invalidateAll raise dirty bit 0x1 and request a rebind, while executeBindings only clears the
 * bits, so no view is written from the view model here.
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
 * Binding of layout view_closed_store_details (tag "layout/view_closed_store_details_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewClosedStoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressLine1;

  @NonNull
  public final android.widget.TextView addressLine2;

  @NonNull
  public final android.widget.TextView commentsTextView;

  @NonNull
  public final android.widget.TextView distanceText;

  /**
   * Cast to the app's SecondaryButton type; the view with id favourite_button must be of that type
   * or the constructor throws ClassCastException.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton;

  @NonNull
  public final android.view.View favouriteInfo;

  @NonNull
  public final androidx.core.widget.NestedScrollView storeClosedSheet;

  /**
   * Filled only through setViewModel, because setVariable rejects every id.
   */
  @Nullable
  protected java.lang.Object mViewModel;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_line1, 1);
    sViewsWithIds.put(R.id.address_line2, 2);
    sViewsWithIds.put(R.id.comments_text_view, 3);
    sViewsWithIds.put(R.id.distance_text, 4);
    sViewsWithIds.put(R.id.favourite_button, 5);
    sViewsWithIds.put(R.id.favourite_info, 6);
    sViewsWithIds.put(R.id.store_closed_sheet, 7);
  }

  private long mDirtyFlags = -1;

  public ViewClosedStoreDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewClosedStoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.addressLine1 = (android.widget.TextView) bindings[1];
    this.addressLine2 = (android.widget.TextView) bindings[2];
    this.commentsTextView = (android.widget.TextView) bindings[3];
    this.distanceText = (android.widget.TextView) bindings[4];
    this.favouriteButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[5];
    this.favouriteInfo = (android.view.View) bindings[6];
    // The scroll view is the layout's root, which mapBindings puts at slot 0, so this field and
    // the root view are the same object.
    this.storeClosedSheet = (androidx.core.widget.NestedScrollView) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  
  /**
   * Stores the value before raising bit 0x1 under the lock, so the rebind that requestRebind
   * schedules sees the new model; null is accepted.
   */
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    this.mViewModel = viewModel;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
