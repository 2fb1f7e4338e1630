/*
 * Turns the three rating values into view state. Each setter stores a value, marks the binding
 * dirty and requests a rebind; executeBindings later draws all five stars and the count from the
 * stored fields in one pass. One dirty bit covers every variable, so any change redraws
 * everything. Visibility is the exception and is applied at once in its setter.
 */
package app.databinding;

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
 * Binding of a section that ProductDetailsBindingImpl takes as an included layout: its views are
 * found under the section's root; the five stars are filled from averageRating and the count shows
 * totalStarRating, the number of ratings.
 */
public class RatingStarsBindingImpl extends RatingStarsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns; slots 1 to 6 become the
    // five stars and the count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_star, 1);
    sViewsWithIds.put(R.id.second_star, 2);
    sViewsWithIds.put(R.id.third_star, 3);
    sViewsWithIds.put(R.id.fourth_star, 4);
    sViewsWithIds.put(R.id.fifth_star, 5);
    sViewsWithIds.put(R.id.rating_count, 6);
  }

  @NonNull
  private final android.widget.ImageView[] stars;

  @NonNull
  private final android.widget.TextView ratingCount;

  /**
   * Dirty bits, read and written only under the instance lock. The field starts at -1 and the
   * constructor's invalidateAll resets it to 1, so a first rebind is pending from the start.
   */
  private long mDirtyFlags = -1;

  public RatingStarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are requested because the highest mapped index is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RatingStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Stars are kept in slot order, so stars[0] is first_star and stars[4] is fifth_star;
    // executeBindings relies on this order.
    this.stars = new android.widget.ImageView[] {(android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5]};
    this.ratingCount = (android.widget.TextView) bindings[6];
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
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setRatingVisible(boolean ratingVisible) {
    this.mRatingVisible = ratingVisible;
    // Applied here, not in executeBindings: a parent that never sets the flag (the product page)
    // keeps the row's visibility as it sets it itself.
    getRoot().setVisibility(ratingVisible ? View.VISIBLE : View.GONE);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable can be set by id; callers must use the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the fields are read. A setter that runs during this pass marks
      // the binding dirty again, and its value is drawn on the next pass.
      mDirtyFlags = 0;
    }
    // A null averageRating or a shorter array leaves the remaining stars EMPTY. With three states,
    // stars four and five show empty. States past the fifth are ignored.
    StarRatings.StarState[] states = mAverageRating != null ? mAverageRating.getStars() : null;
    for (int i = 0; i < stars.length; i++) {
      ImageBindingAdapters.bindStarFilling(stars[i],
          states != null && i < states.length ? states[i] : StarRatings.StarState.EMPTY);
    }
    // Shows the raw count, for example 42 as "42" and 0 as "0".
    ratingCount.setText(String.valueOf(mTotalStarRating));
  }
}
