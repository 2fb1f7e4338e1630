/*
 * Holds the ten shimmer placeholders of the carousel loading layout, each found by id when the
 * binding is built and exposed as a public field. It takes no variable and observes nothing.
 * invalidateAll raises dirty bit 0x1 and executeBindings only clears it, so this class never
 * changes the placeholders after construction.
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
 * Binding of layout view_carousel_shimmer_layout (tag "layout/view_carousel_shimmer_layout_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewCarouselShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout itemOne;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout itemTwo;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout itemThree;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout itemFour;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout itemFive;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout firstShimmer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout secondShimmer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout thirdShimmer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout fourthShimmer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout fifthShimmer;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots are given in alphabetical order of the id names, not in on-screen order: fifth_shimmer
    // is slot 1 and first_shimmer is slot 2, while item_one is slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fifth_shimmer, 1);
    sViewsWithIds.put(R.id.first_shimmer, 2);
    sViewsWithIds.put(R.id.fourth_shimmer, 3);
    sViewsWithIds.put(R.id.item_five, 4);
    sViewsWithIds.put(R.id.item_four, 5);
    sViewsWithIds.put(R.id.item_one, 6);
    sViewsWithIds.put(R.id.item_three, 7);
    sViewsWithIds.put(R.id.item_two, 8);
    sViewsWithIds.put(R.id.second_shimmer, 9);
    sViewsWithIds.put(R.id.third_shimmer, 10);
  }

  private long mDirtyFlags = -1;

  public ViewCarouselShimmerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 and the ten ids at 1 to 10, which is the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ViewCarouselShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast reads the slot the id table gave its id, for example R.id.item_one to slot 6 to
    // itemOne. Adding a placeholder means a new id entry, a larger count and a matching cast here.
    this.fifthShimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[1];
    this.firstShimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
    this.fourthShimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
    this.itemFive = (com.facebook.shimmer.ShimmerFrameLayout) bindings[4];
    this.itemFour = (com.facebook.shimmer.ShimmerFrameLayout) bindings[5];
    this.itemOne = (com.facebook.shimmer.ShimmerFrameLayout) bindings[6];
    this.itemThree = (com.facebook.shimmer.ShimmerFrameLayout) bindings[7];
    this.itemTwo = (com.facebook.shimmer.ShimmerFrameLayout) bindings[8];
    this.secondShimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[9];
    this.thirdShimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[10];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, so the binding is fully built and the root is tagged before a rebind is
    // scheduled.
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
      // True from construction until the first executeBindings pass clears bit 0x1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id; the layout's views are reached only through the fields.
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
