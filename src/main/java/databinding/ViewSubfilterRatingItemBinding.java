/*
 * Shows one rating value of the rating subfilter: a checkbox for its selection and a text view
 * holding a row of star characters, plus the rating_text view handed to RatingItemBinding. setItem
 * passes the object to the superclass, marks the binding dirty and requests a rebind.
 * executeBindings then rebuilds both views from the superclass's mItem when it is a
 * FacetValueViewModel.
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
 * Binding of layout view_subfilter_rating_item (tag "layout/view_subfilter_rating_item_0"): a rating
 * value of the rating subfilter with its stars (full and empty) and whether it is chosen; the
 * label beside the stars is set by the screen.
 */
public class ViewSubfilterRatingItemBinding extends app.databinding.RatingItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rating_text, 1);
  }

  @NonNull
  private final android.widget.CheckBox mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1;

  public ViewSubfilterRatingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, rating_text at 1, and the checkbox and star text at 2 and 3,
    // which have no id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewSubfilterRatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.mboundView2 = (android.widget.CheckBox) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable Object item) {
    super.setItem(item);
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
    // Any other type, or null, leaves both views untouched.
    if (mItem instanceof de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel) {
      de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel value =
          (de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel) mItem;
      mboundView2.setChecked(value.isSelected());
      StringBuilder stars = new StringBuilder();
      // With no rating the builder stays empty, so the star view is set to an empty string rather
      // than keeping its old stars.
      if (value.getRating() != null) {
        for (app.rating.StarRatings.StarState star : value.getRating().getStars()) {
          // EMPTY maps to the outline star U+2606 and every other state to the filled star U+2605.
          // For example, two non-EMPTY states followed by one EMPTY give ★★☆.
          stars.append(star == app.rating.StarRatings.StarState.EMPTY ? '\u2606' : '\u2605');
        }
      }
      mboundView3.setText(stars.toString());
    }
  }
}
