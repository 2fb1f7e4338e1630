/*
 * Binds the mbox tile layout. Besides a carousel, its header and a shimmer container, the layout
 * includes four shimmer layouts, each with its own child binding. mapBindings fills eight slots:
 * the root, the three views with ids, then the four child bindings. The constructor passes these
 * to the superclass and registers the children with setContainedBinding. Every pass is forwarded
 * to the children: invalidateAll invalidates each, hasPendingBindings asks each, and
 * executeBindings runs each after clearing its own flag.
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
 * Binding of layout view_holder_mbox_tile (tag "layout/view_holder_mbox_tile_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewHolderMboxTileBinding extends app.databinding.MBoxTileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Declares that the root, view 0, includes these layouts and that their bindings go to slots 4
    // to 7 in the listed order. The carousel shimmer layout is listed twice, so two separate
    // bindings of the same type are made.
    sIncludes.setIncludes(0, new String[] {"view_content_large_shimmer_layout", "view_content_small_shimmer_layout", "view_carousel_shimmer_layout", "view_carousel_shimmer_layout"}, new int[] {4, 5, 6, 7}, new int[] {R.layout.view_content_large_shimmer_layout, R.layout.view_content_small_shimmer_layout, R.layout.view_carousel_shimmer_layout, R.layout.view_carousel_shimmer_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel, 1);
    sViewsWithIds.put(R.id.carousel_header, 2);
    // The ids take slots 1 to 3, below the included bindings, so the eight slots in total match
    // the size given to IncludedLayouts and mapBindings.
    sViewsWithIds.put(R.id.shimmer_view_container, 3);
  }

  private long mDirtyFlags = -1;

  public ViewHolderMboxTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewHolderMboxTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
        , (databinding.ViewContentLargeShimmerLayoutBinding) bindings[4]
        , (databinding.ViewContentSmallShimmerLayoutBinding) bindings[5]
        , (databinding.ViewCarouselShimmerLayoutBinding) bindings[6]
        , (databinding.ViewCarouselShimmerLayoutBinding) bindings[7]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.contentLarge);
    setContainedBinding(this.contentSmall);
    setContainedBinding(this.groupOne);
    // Makes this binding the container of each child, so a rebind requested by a child is routed
    // through this binding.
    setContainedBinding(this.groupTwo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    contentLarge.invalidateAll();
    contentSmall.invalidateAll();
    groupOne.invalidateAll();
    groupTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Any one child with pending work makes the whole tile pending, and the checks stop at the
    // first true.
    if (contentLarge.hasPendingBindings()) {
      return true;
    }
    if (contentSmall.hasPendingBindings()) {
      return true;
    }
    if (groupOne.hasPendingBindings()) {
      return true;
    }
    if (groupTwo.hasPendingBindings()) {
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
    executeBindingsOn(contentLarge);
    executeBindingsOn(contentSmall);
    executeBindingsOn(groupOne);
    executeBindingsOn(groupTwo);
  }
}
