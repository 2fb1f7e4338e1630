/*
 * Binds the reviews summary, which includes a star-row binding from view_rating_stars.
 * setAverageRating stores the view model and marks bit 0x1. invalidateAll marks bit 0x2 and also
 * invalidates the included stars. executeBindings pushes the star ratings into the included
 * binding, writes the formatted review count, and then runs the included binding. Pending state
 * and invalidation cover both this binding and the stars, so the two stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconRowBinding;
import app.rating.AverageRatingViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_average_rating (tag "layout/view_average_rating_0"): the reviews' summary
 * (the average's stars and the number of reviews, from the averageRating variable), the average's
 * text and hint that the screen sets, and the sort button.
 */
public class ViewAverageRatingBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View button;

  @NonNull
  public final android.widget.TextView marketRating;

  @NonNull
  public final android.widget.TextView ratingInfoLabel;

  @NonNull
  public final IconRowBinding averageStars;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: root 0, button 1, market rating 2, label 3, the included stars binding 4 and the
    // review count 5. The include is declared on index 0, the root, and its binding is placed in
    // slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_rating_stars"}, new int[] {4}, new int[] {R.layout.view_rating_stars});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.market_rating, 2);
    sViewsWithIds.put(R.id.rating_info_label, 3);
  }

  /** The number of reviews. */
  @NonNull
  private final android.widget.TextView mboundView5;

  @Nullable
  private AverageRatingViewModel mAverageRating;

  private long mDirtyFlags = -1;

  public ViewAverageRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewAverageRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.button = (android.view.View) bindings[1];
    this.marketRating = (android.widget.TextView) bindings[2];
    this.ratingInfoLabel = (android.widget.TextView) bindings[3];
    this.averageStars = (IconRowBinding) bindings[4];
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    ((View) bindings[0]).setTag(null);
    // Registers the included binding as a child of this binding.
    setContainedBinding(this.averageStars);
    setRootTag(root);
    invalidateAll();
  }

  public void setAverageRating(@Nullable AverageRatingViewModel averageRating) {
    this.mAverageRating = averageRating;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public AverageRatingViewModel getAverageRating() {
    return mAverageRating;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 differs from the setter's 0x1; executeBindings tests mask 0x3, so either one
      // triggers the writes.
      mDirtyFlags = 0x2L;
    }
    // The included stars are invalidated too, so a full refresh also rebinds them.
    averageStars.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still pending if only the included stars have work left.
    return averageStars.hasPendingBindings();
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      AverageRatingViewModel averageRating = mAverageRating;
      // A null view model gives the stars a null icon model.
      averageStars.setIconModel(averageRating == null ? null : averageRating.getStarRatings());
      // Formats ratingreview_reviewcount_label with the count, e.g. 12 reviews passes 12; a null
      // view model passes 0.
      mboundView5.setText(getRoot().getResources().getString(R.string.ratingreview_reviewcount_label,
          averageRating == null ? 0 : averageRating.getNumberOfReviews()));
    }
    // Runs the included binding on every pass, even when this binding's bits were clear, so the
    // stars' own pending changes are applied.
    executeBindingsOn(averageStars);
  }
}
