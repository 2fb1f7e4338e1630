/*
 * Binds the reviews layout: an app bar, a collapsing container holding the average-rating include,
 * a list and a button include. The view model is registered as observed local field 0, so its
 * changes arrive through onFieldChange. The setters and that callback set dirty bits (0x1 view
 * model, 0x2 button text, 0x4 full refresh), and executeBindings tests these to update the
 * summary, the button or both before running the two child bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingSummaryViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_reviews (tag "layout/fragment_reviews_0"): the summary (shown once
 * the first page has reviews) takes the view model's average, the write-review button its label;
 * the list and the app bar are the screen's.
 */
public class FragmentReviewsBinding extends app.databinding.ReviewsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 app bar, 2 collapsing container, 3 list, 4 rating include, 5 button
    // include.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_recipe_button"}, new int[] {5}, new int[] {R.layout.view_recipe_button});
    // The rating include lives inside the view at slot 2, the button include directly under the
    // root.
    sIncludes.setIncludes(2, new String[] {"view_average_rating"}, new int[] {4}, new int[] {R.layout.view_average_rating});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.review_list, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentReviewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observed slot that setViewModel registers at index
    // 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (databinding.ViewAverageRatingBinding) bindings[4]
        , (databinding.ViewRecipeButtonBinding) bindings[5]);
    ((View) bindings[0]).setTag(null);
    this.collapsibleView.setTag(null);
    setContainedBinding(this.sorting);
    setContainedBinding(this.writeReviewButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable RatingSummaryViewModel viewModel) {
    // Registration moves the listener from any previous view model to this one; passing null just
    // removes it.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setButtonText(@Nullable java.lang.String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4, which both masks in executeBindings include, so a full refresh updates
      // summary and button alike.
      mDirtyFlags = 0x4L;
    }
    sorting.invalidateAll();
    writeReviewButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sorting.hasPendingBindings()) {
      return true;
    }
    if (writeReviewButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** The view model's summary flags changed: the summary is bound again. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RatingSummaryViewModel viewModel = mViewModel;
    // 0x5 means the view model changed or all is invalid. Example: after only setButtonText the
    // flags are 0x2; 0x2 & 0x5 is 0, so the summary is skipped, while 0x2 & 0x6 is 2, so the
    // button label is set.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null view model or a false flag hides the rating include entirely (GONE, taking no
      // space).
      boolean hasSummary = viewModel != null && viewModel.getHasSummary();
      sorting.getRoot().setVisibility(hasSummary ? View.VISIBLE : View.GONE);
      sorting.setAverageRating(viewModel == null ? null : viewModel.getAverageRating());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      writeReviewButton.setButtonText(mButtonText);
    }
    executeBindingsOn(sorting);
    executeBindingsOn(writeReviewButton);
  }
}
