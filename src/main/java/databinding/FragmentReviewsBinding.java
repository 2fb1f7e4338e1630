package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_reviews (tag "layout/fragment_reviews_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentReviewsBinding extends app.databinding.ReviewsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_average_rating", "view_recipe_button"}, new int[] {4, 5}, new int[] {R.layout.view_average_rating, R.layout.view_recipe_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.collapsible_view, 2);
    sViewsWithIds.put(R.id.review_list, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentReviewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (databinding.ViewAverageRatingBinding) bindings[4]
        , (androidx.databinding.ViewDataBinding) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.sorting);
    setContainedBinding(this.writeReviewButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object viewModel) {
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
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(sorting);
    executeBindingsOn(writeReviewButton);
  }
}
