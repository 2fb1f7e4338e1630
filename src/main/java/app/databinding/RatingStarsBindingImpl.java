package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of a section that ProductDetailsBindingImpl takes as an included layout: its views are
 * found under the section's root; it keeps the rating variables but binds none of them.
 */
public class RatingStarsBindingImpl extends RatingStarsBinding {
  private long mDirtyFlags = -1;

  public RatingStarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    invalidateAll();
  }

  @Override
  public void setTotalStarRating(int totalStarRating) {
    this.mTotalStarRating = totalStarRating;
  }

  @Override
  public void setAverageRating(@Nullable app.rating.StarRatings averageRating) {
    this.mAverageRating = averageRating;
  }

  @Override
  public void setRatingVisible(boolean ratingVisible) {
    this.mRatingVisible = ratingVisible;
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
