/*
 * Binds layout view_content_small_shimmer_layout by exposing a container view and three shimmer
 * tiles as public fields, with no variables. mapBindings fills a 5-slot array with the root at
 * slot 0 and the four ids of sViewsWithIds at slots 1 to 4. The constructor casts each slot into
 * its field, clears the root's tag and calls invalidateAll. invalidateAll sets the one dirty bit
 * and requests a rebind, and executeBindings clears it without writing to any view.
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
 * Binding of layout view_content_small_shimmer_layout (tag "layout/view_content_small_shimmer_layout_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewContentSmallShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contentSmallTileContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout tileOne;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout tileTwo;

  /**
   * Like the other tiles, this view must be a ShimmerFrameLayout, or the constructor's cast throws
   * ClassCastException.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout tileThree;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_small_tile_container, 1);
    sViewsWithIds.put(R.id.tile_one, 2);
    // tile_three takes slot 3 and tile_two slot 4, so the constructor reads tileThree before
    // tileTwo; the slot numbers, not field order, decide which view each field gets.
    sViewsWithIds.put(R.id.tile_three, 3);
    sViewsWithIds.put(R.id.tile_two, 4);
  }

  private long mDirtyFlags = -1;

  public ViewContentSmallShimmerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: slot 0 for the root and 1 to 4 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewContentSmallShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentSmallTileContainer = (android.view.View) bindings[1];
    this.tileOne = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
    this.tileThree = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
    this.tileTwo = (com.facebook.shimmer.ShimmerFrameLayout) bindings[4];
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
