/*
 * Gives the recipe details screen typed access to its views: the header images and shimmer,
 * skeleton rows, tabbed pager, labels, badge containers, four carousels, a recommended wine cell,
 * and the rating and review controls. Included layouts appear as their own bindings, so their
 * inner views are reached through those objects. The single bindable variable, viewModel, is
 * stored as Object and applied by the concrete binding. Static helpers inflate
 * fragment_recipe_details_page or bind to a view already inflated from it.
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
 * Binding of layout fragment_recipe_details_page: the views the screen code takes.
 */
public abstract class RecipeDetailsPageBinding extends ViewDataBinding {
  /**
   * bookmarkButton, videoButton and writeReviewButton are TextView fields, so click handling is
   * attached to them as to any view.
   */
  @NonNull
  public final android.widget.TextView bookmarkButton;

  @NonNull
  public final android.widget.TextView cookingLabel;

  /**
   * Binding of an included skeleton row; secondSkeletonRow has the same type, so both rows' inner
   * views are reached through these binding fields rather than as plain views.
   */
  @NonNull
  public final databinding.ViewCarouselShimmerLayoutBinding firstSkeletonRow;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout headerShimmer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer;

  /**
   * One of four DetailsCarousel fields; ingredientProductsCarousel, mboxCarousel,
   * relatedProductsCarousel and relatedRecipesCarousel share this type, so code that fills them
   * can treat them alike.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel ingredientProductsCarousel;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel mboxCarousel;

  /**
   * A plain View, so only generic View calls such as setVisibility work without a cast;
   * recommendedWineSection and skeletonContainer are typed the same way.
   */
  @NonNull
  public final android.view.View mboxSection;

  @NonNull
  public final android.widget.TextView preparationLabel;

  /**
   * Typed as the general ViewDataBinding rather than a specific binding class, so its own views
   * and variables need a cast to the concrete binding before use.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding ratingSummary;

  @NonNull
  public final android.view.View ratingView;

  /**
   * One of four BindableItemContainer fields, along with relatedRecipeBadges, stepBadges and
   * tagBadges.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer recipeBadges;

  @NonNull
  public final android.widget.ImageView recipeHeader;

  /**
   * recipeTabLayout and recipeViewPager are separate fields and nothing here links them, so any
   * pairing of tabs with pages is done by screen code.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout recipeTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager recipeViewPager;

  /**
   * Binding of an included product list item, used for the recommended wine; its inner views come
   * from that binding.
   */
  @NonNull
  public final databinding.ViewProductListItemBinding recommendedWineCell;

  @NonNull
  public final android.widget.TextView recommendedWineLabel;

  @NonNull
  public final android.view.View recommendedWineSection;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel relatedProductsCarousel;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer relatedRecipeBadges;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel relatedRecipesCarousel;

  @NonNull
  public final databinding.ViewCarouselShimmerLayoutBinding secondSkeletonRow;

  @NonNull
  public final android.widget.TextView servesLabel;

  @NonNull
  public final android.view.View skeletonContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer stepBadges;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer tagBadges;

  @NonNull
  public final android.widget.TextView totalTimeLabel;

  @NonNull
  public final android.widget.TextView videoButton;

  @NonNull
  public final android.widget.TextView writeReviewButton;

  /**
   * Bindable and typed as Object; getViewModel returns it as stored, which is null until the
   * concrete setter assigns it.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Keeps each view and included-binding argument in the field of the same name. Callers must pass
   * the arguments in parameter order, because many share a type and a swap would still compile.
   */
  protected RecipeDetailsPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookmarkButton, android.widget.TextView cookingLabel, databinding.ViewCarouselShimmerLayoutBinding firstSkeletonRow, android.widget.ImageView headerImage, com.facebook.shimmer.ShimmerFrameLayout headerShimmer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel ingredientProductsCarousel, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel mboxCarousel, android.view.View mboxSection, android.widget.TextView preparationLabel, androidx.databinding.ViewDataBinding ratingSummary, android.view.View ratingView, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer recipeBadges, android.widget.ImageView recipeHeader, com.google.android.material.tabs.TabLayout recipeTabLayout, androidx.viewpager.widget.ViewPager recipeViewPager, databinding.ViewProductListItemBinding recommendedWineCell, android.widget.TextView recommendedWineLabel, android.view.View recommendedWineSection, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel relatedProductsCarousel, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer relatedRecipeBadges, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel relatedRecipesCarousel, databinding.ViewCarouselShimmerLayoutBinding secondSkeletonRow, android.widget.TextView servesLabel, android.view.View skeletonContainer, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer stepBadges, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer tagBadges, android.widget.TextView totalTimeLabel, android.widget.TextView videoButton, android.widget.TextView writeReviewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.cookingLabel = cookingLabel;
    this.firstSkeletonRow = firstSkeletonRow;
    this.headerImage = headerImage;
    this.headerShimmer = headerShimmer;
    this.infoMessageContainer = infoMessageContainer;
    this.ingredientProductsCarousel = ingredientProductsCarousel;
    this.mboxCarousel = mboxCarousel;
    this.mboxSection = mboxSection;
    this.preparationLabel = preparationLabel;
    this.ratingSummary = ratingSummary;
    this.ratingView = ratingView;
    this.recipeBadges = recipeBadges;
    this.recipeHeader = recipeHeader;
    this.recipeTabLayout = recipeTabLayout;
    this.recipeViewPager = recipeViewPager;
    this.recommendedWineCell = recommendedWineCell;
    this.recommendedWineLabel = recommendedWineLabel;
    this.recommendedWineSection = recommendedWineSection;
    this.relatedProductsCarousel = relatedProductsCarousel;
    this.relatedRecipeBadges = relatedRecipeBadges;
    this.relatedRecipesCarousel = relatedRecipesCarousel;
    this.secondSkeletonRow = secondSkeletonRow;
    this.servesLabel = servesLabel;
    this.skeletonContainer = skeletonContainer;
    this.stepBadges = stepBadges;
    this.tagBadges = tagBadges;
    this.totalTimeLabel = totalTimeLabel;
    this.videoButton = videoButton;
    this.writeReviewButton = writeReviewButton;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipeDetailsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecipeDetailsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_recipe_details_page under root and returns its binding
    // typed as this class.
    return ViewDataBinding.<RecipeDetailsPageBinding>inflateInternal(inflater, R.layout.fragment_recipe_details_page, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller adds it to a hierarchy.
    return ViewDataBinding.<RecipeDetailsPageBinding>inflateInternal(inflater, R.layout.fragment_recipe_details_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecipeDetailsPageBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_recipe_details_page instead of inflating a
    // new one; the result is cast to this class.
    return (RecipeDetailsPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recipe_details_page);
  }
}
