/*
 * Exposes the views of the reviews screen and two bindable values, a rating summary view model and
 * the write-review button text, along with static factories that inflate the layout or bind a view
 * that is already inflated. The setters are abstract, so a concrete subclass stores each value and
 * applies it during binding, while the getters here only return the last stored value.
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
 * Binding of layout fragment_reviews: the views the screen code takes.
 */
public abstract class ReviewsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsibleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reviewList;

  /**
   * This is the binding of an included layout, so its inner views are reached through it and not
   * directly from this class.
   */
  @NonNull
  public final databinding.ViewAverageRatingBinding sorting;

  @NonNull
  public final databinding.ViewRecipeButtonBinding writeReviewButton;

  @Bindable
  protected app.rating.RatingSummaryViewModel mViewModel;

  @Bindable
  protected java.lang.String mButtonText;

  protected ReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.appbar.CollapsingToolbarLayout collapsibleView, androidx.recyclerview.widget.RecyclerView reviewList, databinding.ViewAverageRatingBinding sorting, databinding.ViewRecipeButtonBinding writeReviewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsibleView = collapsibleView;
    this.reviewList = reviewList;
    this.sorting = sorting;
    this.writeReviewButton = writeReviewButton;
  }

  /**
   * The concrete subclass implements this and keeps the value in mViewModel, so getViewModel
   * returns null until a model is set.
   */
  public abstract void setViewModel(@Nullable app.rating.RatingSummaryViewModel viewModel);

  @Nullable
  public app.rating.RatingSummaryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setButtonText(@Nullable java.lang.String buttonText);

  @Nullable
  public java.lang.String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsBinding>inflateInternal(inflater, R.layout.fragment_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like passing a null parent with attachToRoot false, so the caller must add the
    // returned root view to the hierarchy itself.
    return ViewDataBinding.<ReviewsBinding>inflateInternal(inflater, R.layout.fragment_reviews, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_reviews layout, because the cast assumes
    // the binding found for it is of this type.
    return (ReviewsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reviews);
  }
}
