/*
 * Exposes the views of one review entry: title, body, photos grid, report text, the helpful and
 * not-helpful buttons with their vote counts and label, and the included rating row. It also
 * declares four bindable variables: the ReviewItemViewModel, userInfo and the two button texts.
 * Setters are abstract, and getters return the stored fields, which are null until set. Static
 * helpers inflate view_holder_review or bind to an existing view of it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_holder_review: the views the screen code takes.
 */
public abstract class ReviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView body;

  /**
   * helpfulButtonView and notHelpfulButtonView are plain Views; the counts sit in the separate
   * TextViews helpfulVoteView and notHelpfulVoteView.
   */
  @NonNull
  public final android.view.View helpfulButtonView;

  @NonNull
  public final android.widget.TextView helpfulLabel;

  @NonNull
  public final android.widget.TextView helpfulVoteView;

  @NonNull
  public final android.view.View notHelpfulButtonView;

  @NonNull
  public final android.widget.TextView notHelpfulVoteView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.PhotosGridView photosView;

  /**
   * Binding of an included layout; its inner views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final IconRowBinding ratingContainer;

  @NonNull
  public final android.widget.TextView reportView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The only variable typed to a model class; the other three are Strings.
   */
  @Bindable
  protected app.rating.ReviewItemViewModel mViewModel;

  @Bindable
  protected java.lang.String mUserInfo;

  /**
   * Button labels arrive as ready Strings that are held apart from the view model, so a label can
   * change without rebinding the model.
   */
  @Bindable
  protected java.lang.String mHelpfulButtonText;

  @Bindable
  protected java.lang.String mNotHelpfulButtonText;

  /**
   * Keeps each view and included-binding argument in its field. Several arguments are TextViews,
   * so their order matters and a swap would still compile.
   */
  protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView body, android.view.View helpfulButtonView, android.widget.TextView helpfulLabel, android.widget.TextView helpfulVoteView, android.view.View notHelpfulButtonView, android.widget.TextView notHelpfulVoteView, de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.PhotosGridView photosView, IconRowBinding ratingContainer, android.widget.TextView reportView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.helpfulButtonView = helpfulButtonView;
    this.helpfulLabel = helpfulLabel;
    this.helpfulVoteView = helpfulVoteView;
    this.notHelpfulButtonView = notHelpfulButtonView;
    this.notHelpfulVoteView = notHelpfulVoteView;
    this.photosView = photosView;
    this.ratingContainer = ratingContainer;
    this.reportView = reportView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable app.rating.ReviewItemViewModel viewModel);

  @Nullable
  public app.rating.ReviewItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserInfo(@Nullable java.lang.String userInfo);

  @Nullable
  public java.lang.String getUserInfo() {
    return mUserInfo;
  }

  public abstract void setHelpfulButtonText(@Nullable java.lang.String helpfulButtonText);

  @Nullable
  public java.lang.String getHelpfulButtonText() {
    return mHelpfulButtonText;
  }

  public abstract void setNotHelpfulButtonText(@Nullable java.lang.String notHelpfulButtonText);

  @Nullable
  public java.lang.String getNotHelpfulButtonText() {
    return mNotHelpfulButtonText;
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_holder_review under root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<ReviewBinding>inflateInternal(inflater, R.layout.view_holder_review, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the returned root is unattached and the caller places it.
    return ViewDataBinding.<ReviewBinding>inflateInternal(inflater, R.layout.view_holder_review, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View view) {
    // Binds an existing view of view_holder_review; the result is cast to this class.
    return (ReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_review);
  }
}
