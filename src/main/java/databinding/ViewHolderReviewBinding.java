/*
 * Binds one review row. The view model and three strings come in through the setters, each of
 * which marks the single dirty bit 0x1 and requests a rebind. executeBindings then writes every
 * view of the row from them in one pass. Only the view model is observed: when it notifies,
 * onFieldChange marks the row dirty again. The included rating stars layout has its own child
 * binding, which is invalidated, checked and executed together with this one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rating.ReviewItemViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_holder_review (tag "layout/view_holder_review_0"): one review of the list
 * from its view model (stars, title, author and date, text, photos, helpful and not helpful votes
 * with their counts, the report link until it is reported) and the user info line.
 */
public class ViewHolderReviewBinding extends app.databinding.ReviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The root includes view_rating_stars, and its binding goes to slot 10. That sits between the
    // views with ids in slots 1 to 9 and the two text views this class binds itself in slots 11
    // and 12, making 13 slots in all.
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

  /** The author's nickname and the date of the review. */
  @NonNull
  private final android.widget.TextView mboundView11;

  /** The user info line (location, gender, age). */
  @NonNull
  private final android.widget.TextView mboundView12;

  private long mDirtyFlags = -1;

  public ViewHolderReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ViewHolderReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.PhotosGridView) bindings[7]
        , (app.databinding.IconRowBinding) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    setContainedBinding(this.ratingContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ReviewItemViewModel viewModel) {
    // Registers the model in local field 0, the one field the superclass was told to expect, so
    // its change notifications reach onFieldChange. Passing null drops the previous registration.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setUserInfo(@Nullable java.lang.String userInfo) {
    // The strings are not observed, so a new value only takes effect through the rebind requested
    // here.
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

  /** A vote or report changed the review's view model: the row is bound again. */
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
    // The flags are copied and cleared under the lock, so a setter called during the pass marks a
    // fresh change that triggers another pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ReviewItemViewModel viewModel = mViewModel;
      // Each expression tolerates a null model. A row with no model shows empty texts, hides the
      // user info and photos, and keeps the report link visible.
      ratingContainer.setIconModel(viewModel == null ? null : viewModel.getRatingStars());
      title.setText(viewModel == null ? null : viewModel.getTitle());
      body.setText(viewModel == null ? null : viewModel.getBody());
      mboundView11.setText(viewModel == null ? null
          : viewModel.getUsername() + " \u00b7 " + viewModel.getFormattedDate());
      mboundView12.setText(mUserInfo);
      mboundView12.setVisibility(viewModel != null && viewModel.hasUserDetails() ? View.VISIBLE : View.GONE);
      photosView.setVisibility(viewModel != null && viewModel.hasSection() ? View.VISIBLE : View.GONE);
      // With button text "Helpful" and a count of 3 this shows "Helpful (3)". With no model the
      // count is 0, and with no button text the view gets null.
      helpfulVoteView.setText(mHelpfulButtonText == null ? null
          : mHelpfulButtonText + " (" + (viewModel == null ? 0 : viewModel.getHelpfulCount()) + ")");
      notHelpfulVoteView.setText(mNotHelpfulButtonText == null ? null
          : mNotHelpfulButtonText + " (" + (viewModel == null ? 0 : viewModel.getNotHelpfulCount()) + ")");
      // Both vote views are disabled once the model reports isLiked; with no model they stay
      // enabled.
      boolean canVote = viewModel == null || !viewModel.isLiked();
      helpfulVoteView.setEnabled(canVote);
      notHelpfulVoteView.setEnabled(canVote);
      // Hidden only when a model exists and reports isReported, so the report link shows by
      // default.
      reportView.setVisibility(viewModel != null && viewModel.isReported() ? View.GONE : View.VISIBLE);
    }
    // Runs outside the flag check, so the rating stars binding gets its pass even when this row
    // had nothing dirty.
    executeBindingsOn(ratingContainer);
  }
}
