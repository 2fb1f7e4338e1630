package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.RatingBinding;

/**
 * Binding of layout view_rating_stars (tag "layout/view_rating_stars_0"): the five stars of a
 * rating, which the review screens read as an IconRowBinding. Its views and their slots are those
 * of RatingBinding.
 */
public class ViewRatingStarsBinding extends RatingBinding {

  public ViewRatingStarsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
