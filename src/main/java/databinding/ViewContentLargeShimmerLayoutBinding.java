/*
 * Binds layout view_content_large_shimmer_layout by exposing a container view and two shimmer
 * tiles as public fields, with no variables. mapBindings fills a 4-slot array from sViewsWithIds
 * (container at 1, tile_one at 2, tile_two at 3) plus the root at slot 0. The constructor casts
 * those slots into fields, clears the root's tag and calls invalidateAll. The single dirty bit is
 * set by invalidateAll and cleared by executeBindings, which writes nothing to the views.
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
 * Binding of layout view_content_large_shimmer_layout (tag "layout/view_content_large_shimmer_layout_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewContentLargeShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contentLargeTileContainer;

  /**
   * Each tile is cast to ShimmerFrameLayout, so the views with ids tile_one and tile_two must be
   * of that type.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout tileOne;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout tileTwo;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_large_tile_container, 1);
    sViewsWithIds.put(R.id.tile_one, 2);
    sViewsWithIds.put(R.id.tile_two, 3);
  }

  private long mDirtyFlags = -1;

  public ViewContentLargeShimmerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 covers slot 0 for the root and slots 1 to 3 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewContentLargeShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentLargeTileContainer = (android.view.View) bindings[1];
    this.tileOne = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
    this.tileTwo = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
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
