/*
 * Drives a rating row from three inputs held in the base class: the total star count, the average
 * rating and a visibility switch. Each setter records its value, ORs in its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and refreshes only
 * the views whose inputs changed. The counter text and the five star icons come from the average,
 * the counter also from the total, and the whole row's visibility from the switch.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.ImageBindingAdapters;
import app.rating.StarRatings;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_rating_stars_with_counter (tag "layout/view_rating_stars_with_counter_0"):
 * a product row's five stars, filled from averageRating, and the average out of totalStarRating
 * (e.g. "4.5/5"); the row shows while ratingVisible is set.
 */
public class ViewRatingStarsWithCounterBinding extends app.databinding.RatingStarsBinding {
  @NonNull
  public final android.widget.ImageView firstStar;

  @NonNull
  public final android.widget.ImageView secondStar;

  @NonNull
  public final android.widget.ImageView thirdStar;

  @NonNull
  public final android.widget.ImageView fourthStar;

  @NonNull
  public final android.widget.ImageView fifthStar;

  @NonNull
  public final android.widget.TextView ratingCount;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Six ids map to slots 1 to 6 of the seven-slot array; slot 0 holds the LinearLayout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_star, 1);
    sViewsWithIds.put(R.id.second_star, 2);
    sViewsWithIds.put(R.id.third_star, 3);
    sViewsWithIds.put(R.id.fourth_star, 4);
    sViewsWithIds.put(R.id.fifth_star, 5);
    sViewsWithIds.put(R.id.rating_count, 6);
  }

  private long mDirtyFlags = -1;

  public ViewRatingStarsWithCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewRatingStarsWithCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.firstStar = (android.widget.ImageView) bindings[1];
    this.secondStar = (android.widget.ImageView) bindings[2];
    this.thirdStar = (android.widget.ImageView) bindings[3];
    this.fourthStar = (android.widget.ImageView) bindings[4];
    this.fifthStar = (android.widget.ImageView) bindings[5];
    this.ratingCount = (android.widget.TextView) bindings[6];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Once mapping has found the root, its layout tag is no longer needed, so it is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTotalStarRating(int totalStarRating) {
    this.mTotalStarRating = totalStarRating;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setAverageRating(@Nullable StarRatings averageRating) {
    this.mAverageRating = averageRating;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setRatingVisible(boolean ratingVisible) {
    this.mRatingVisible = ratingVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xb is the average (0x2), the total (0x1) and invalidate-all (0x8), so a change to either
    // number redraws the counter. With no average the text is set to null, whatever the total; an
    // average printing as 3.7 with a total of 5 gives 3.7/5.
    if ((dirtyFlags & 0xbL) != 0) {
      ratingCount.setText(mAverageRating != null ? mAverageRating.getAverage() + "/" + mTotalStarRating : null);
    }
    // 0xa leaves out the total bit, so changing only the total does not touch the stars.
    if ((dirtyFlags & 0xaL) != 0) {
      StarRatings.StarState[] stars = mAverageRating != null ? mAverageRating.getStars() : null;
      android.widget.ImageView[] icons = {firstStar, secondStar, thirdStar, fourthStar, fifthStar};
      for (int i = 0; i < icons.length; i++) {
        // Always fills all five icons. A null star array gives five EMPTY stars, and a shorter one
        // pads with EMPTY: three states leave the fourth and fifth empty. Entries past the fifth
        // are ignored.
        ImageBindingAdapters.bindStarFilling(icons[i], stars != null && i < stars.length ? stars[i] : StarRatings.StarState.EMPTY);
      }
    }
    // 0xc pairs the visibility bit with invalidate-all; a hidden row uses GONE, so it takes no
    // space in its parent.
    if ((dirtyFlags & 0xcL) != 0) {
      mboundView0.setVisibility(mRatingVisible ? View.VISIBLE : View.GONE);
    }
  }
}
