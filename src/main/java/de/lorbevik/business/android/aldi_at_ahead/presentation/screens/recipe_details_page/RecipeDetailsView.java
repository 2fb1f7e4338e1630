package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecipeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

import java.util.List;

import app.carouselmodel.CarouselViewModel;

import app.screens.mvp.StoreStateView;

/**
 * Passive view for the recipe details screen.
 */
public interface RecipeDetailsView extends StoreStateView {

    /**
     * Shows the recipe's header image.
     * @param url the image URL
     */
    void showImageUrl(String url);

    /**
     * Shows Recipe Header
     * @param recipeCellViewModel
     */
    void showRecipeHeader(@NonNull ProductCellViewModel recipeCellViewModel);

    /**
     * Shows Recipe Image
     * @param carouselImages
     */
    void showRecipeImage(@NonNull CarouselViewModel carouselImages);

    /**
     * Shows the Recipe Duration
     * @param recipeDuration
     * @param recipeDurationDescription
     */
    void showDuration(int recipeDuration, String recipeDurationDescription);

    /**
     * Shows the Recipe Title
     * @param recipeTitle
     * @param recipeContentDescription
     */
    void showRecipeTitle(String recipeTitle, String recipeContentDescription);

    /**
     * Shows the Recipe Description
     * @param recipeCarouselViewModel
     */
    void showRecipeDescription(@NonNull CarouselViewModel recipeCarouselViewModel);

    /**
     * Shows the Recipe Servings
     * @param servingsCount
     */
    void showServings(int servingsCount);

    /**
     * Shows the Recipe Image
     * @param carouselImages
     */
    void showHeaderImage(@NonNull CatalogViewModel carouselImages);

    /**
     * Shows theAuthor Name and Description
     * @param authorName
     * @param authorDescription
     */
    void showAuthor(@NonNull String authorName, @NonNull String authorDescription);

    /**
     * Shows the Author Image
     * @param authorImage
     */
    void showAuthorImage(@NonNull CarouselViewModel authorImage);

    /**
     * Shows Recipe Badges
     * @param badges
     */
    void showBadges(@NonNull List<String> badges);

    /**
     * Show Recipe Description
     * @param description
     */
    void showDescription(@NonNull String description);

    /**
     * Shows the Recipe Details
     * @param details
     * @param emptyState
     * @param showExpandButton
     * @param ingredientsCaption
     */
    void showDetails(@NonNull String details, boolean emptyState, boolean showExpandButton, String ingredientsCaption);

    /** Shows that the recommended wine was added with its minimum order quantity. */
    void showMinOrderInfo();

    void showIngredients();

    /**
     * Calories arrive as a double, so fractional values reach the view unrounded.
     */
    void showNutrition(String nutritionCaption, String nutritionNote, double calories, int nutritionItemsCount);

    void showSteps(@NonNull List<String> recipeStepCarouselViewModelList);

    void showTags(@NonNull List<String> recipeCaption);

    /** Asks for video consent before a YouTube video is played. */
    void showVideoConsentDialog();

    void showRating(int ratingValue);

    void hideRating();

    void showRecipeStats(int likesCount, String likeCaption, int commentsCount, String commentsCaption);

    void showRelatedRecipes(@NonNull List<String> orderableProductViewModelList);

    void showRecipeMedia(CarouselViewModel carouselViewModel);

    /**
     * Only sets the toggle state; unlike showFavorite, this method takes no dialog text.
     */
    void setLiked(boolean isLiked);

    /**
     * Only sets the toggle state; unlike showFavorite, this method takes no dialog text.
     */
    void setSaved(boolean isSaved);

    void showStepImage(int position, RecipeItem recipeItem);

    void showStepCount(int position);

    /**
     * Shows that a recommended product was saved to the wish list.
     */
    void showFavoriteEmpty();

    /**
     * Plays the recipe video.
     * @param url the video URL
     * @param videoType the video type; "YOUTUBE" opens the YouTube player
     */
    void showMessage(@NonNull String url, String videoType);

    /**
     * Shows a warning dialog
     * @param title
     * @param message
     */
    void showWarning(@NonNull String title, String message);
    /**
     * Shows an error toast;
     */
    void showError();

    /**
     * Show progress bar
     */
    void showProgress();

    /**
     * Hide progress bar
     */
    void hideProgress();

    /**
     * Hide loading indicator
     */
    void hideLoading();

    /**
     * Only sets the favorite toggle; showFavorite below also takes the dialog title and text.
     */
    void setFavoriteState(boolean isFavoriteSelected);

    /**
     * Show favorite dialog
     *  @param isFavoriteSelected boolean
     * @param title              favorite title
     * @param content            favorite text
     */
    void showFavorite(boolean isFavoriteSelected, String title, String content);
}
