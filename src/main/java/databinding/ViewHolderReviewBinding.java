package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_holder_review (tag "layout/view_holder_review_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class ViewHolderReviewBinding extends app.databinding.ReviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"view_rating_stars"}, new int[] {10}, new int[] {R.layout.view_rating_stars});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body, 1);
    sViewsWithIds.put(R.id.helpful_button_view, 2);
    sViewsWithIds.put(R.id.helpful_label, 3);
    sViewsWithIds.put(R.id.helpful_vote_view, 4);
    sViewsWithIds.put(R.id.not_helpful_button_view, 5);
    sViewsWithIds.put(R.id.not_helpful_vote_view, 6);
    sViewsWithIds.put(R.id.photos_view, 7);
    sViewsWithIds.put(R.id.report_view, 8);
    sViewsWithIds.put(R.id.title, 9);
  }

  private long mDirtyFlags = -1;

  public ViewHolderReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ViewHolderReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.PhotosGridView) bindings[7]
        , (androidx.databinding.ViewDataBinding) bindings[10]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.ratingContainer);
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
  public void setUserInfo(@Nullable java.lang.String userInfo) {
    this.mUserInfo = userInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setHelpfulButtonText(@Nullable java.lang.String helpfulButtonText) {
    this.mHelpfulButtonText = helpfulButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setNotHelpfulButtonText(@Nullable java.lang.String notHelpfulButtonText) {
    this.mNotHelpfulButtonText = notHelpfulButtonText;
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
    ratingContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ratingContainer.hasPendingBindings()) {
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
    executeBindingsOn(ratingContainer);
  }
}
