/*
 * Declares the three values that drive a rating-stars row and leaves it to the concrete binding
 * how each setter updates the views. The fields are protected so that subclass can read them when
 * it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.StarRatings;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of an included rating-stars row: a product's stars, its number of ratings and whether
 * the row shows.
 */
public abstract class RatingStarsBinding extends ViewDataBinding {
  /**
   * Number of ratings shown beside the stars; it is a plain int, so it reads zero rather than null
   * when unset.
   */
  @Bindable
  protected int mTotalStarRating;

  @Bindable
  @Nullable
  protected StarRatings mAverageRating;

  @Bindable
  protected boolean mRatingVisible;

  protected RatingStarsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTotalStarRating(int totalStarRating);

  public abstract void setAverageRating(@Nullable StarRatings averageRating);

  public abstract void setRatingVisible(boolean ratingVisible);
}
