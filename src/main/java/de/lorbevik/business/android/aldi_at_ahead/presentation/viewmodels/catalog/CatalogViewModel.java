/*
 * Holds everything the recipe details page binds, fixed at construction. The one exception is the
 * saved flag, which setSaved replaces. Most getters return a field unchanged. A few derive a
 * value: the four numbered image getters read imageUrls by position through imageAt, the cooking
 * and preparation time text getters turn 0 or less into an empty string, and getServing parses the
 * leading number of the servings text. Several getters are second names for one field, such as
 * getRating and getAverageRating.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import app.carouselmodel.CarouselViewModel;
import app.rating.StarRatings;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

import java.util.List;

/**
 * View model of the recipe details page, built by CatalogViewModelMapper from a loaded recipe:
 * header texts and images, rating, times and servings, the ingredient, method, tip and nutrition
 * tabs, the tags, the recipe's video, and the recommended wine and the three carousels (related
 * products, the products of the ingredients, related recipes). Only the saved flag changes after
 * it was built.
 */
public class CatalogViewModel extends BaseObservable {
    @NonNull private final String code;
    @NonNull private final String contentType;
    @NonNull private final String name;
    @Nullable private final String category;
    @NonNull private final StarRatings rating;
    private final int totalStarRating;
    private final boolean shouldDisplayRating;
    /**
     * The only field that is not final; setSaved replaces it while all other state stays as the
     * constructor set it.
     */
    private boolean saved;
    @Nullable private final String imageUrl;
    /**
     * Read by position through imageAt; the list may hold fewer than four entries, and the image
     * getters past its end return null.
     */
    @NonNull private final List<String> imageUrls;
    @NonNull private final String shareUrl;
    /**
     * Preparation and cooking minutes; a value of 0 or less makes the matching text getter
     * (getSecondaryCookingTime, getCookingTime) return an empty string.
     */
    private final int preparationTime;
    private final int cookingTime;
    /**
     * Stored as given by the caller, not computed here from preparation and cooking time.
     */
    private final int totalTime;
    @NonNull private final String difficulty;
    /**
     * Free text such as "4 persons"; getServing parses its leading digits.
     */
    @NonNull private final String servings;
    @NonNull private final List<String> ingredients;
    @NonNull private final List<CatalogEntry> ingredientEntries;
    @NonNull private final List<IndexedFilterItem> methodSteps;
    @NonNull private final List<String> methodTips;
    @NonNull private final List<String> instructions;
    @NonNull private final List<String> nutritionInfo;
    @NonNull private final List<String> tags;
    @NonNull private final String videoType;
    @NonNull private final String videoUrl;
    @Nullable private final String alternativeVideoUrl;
    @Nullable private final ProductCellViewModel recommendedWine;
    @Nullable private final CarouselViewModel recommendedProducts;
    @Nullable private final CarouselViewModel recipeProducts;
    @Nullable private final CarouselViewModel staticCarousel;

    public CatalogViewModel(@NonNull String code,
                            @NonNull String contentType,
                            @NonNull String name,
                            @Nullable String category,
                            @NonNull StarRatings rating,
                            int totalStarRating,
                            boolean shouldDisplayRating,
                            boolean saved,
                            @Nullable String imageUrl,
                            @NonNull List<String> imageUrls,
                            @NonNull String shareUrl,
                            int preparationTime,
                            int cookingTime,
                            int totalTime,
                            @NonNull String difficulty,
                            @NonNull String servings,
                            @NonNull List<String> ingredients,
                            @NonNull List<CatalogEntry> ingredientEntries,
                            @NonNull List<IndexedFilterItem> methodSteps,
                            @NonNull List<String> methodTips,
                            @NonNull List<String> instructions,
                            @NonNull List<String> nutritionInfo,
                            @NonNull List<String> tags,
                            @NonNull String videoType,
                            @NonNull String videoUrl,
                            @Nullable String alternativeVideoUrl,
                            @Nullable ProductCellViewModel recommendedWine,
                            @Nullable CarouselViewModel recommendedProducts,
                            @Nullable CarouselViewModel recipeProducts,
                            @Nullable CarouselViewModel staticCarousel) {
        // Each argument is stored as given, so the lists are kept by reference and later changes
        // the caller makes to them show through the getters.
        this.code = code;
        this.contentType = contentType;
        this.name = name;
        this.category = category;
        this.rating = rating;
        this.totalStarRating = totalStarRating;
        this.shouldDisplayRating = shouldDisplayRating;
        this.saved = saved;
        this.imageUrl = imageUrl;
        this.imageUrls = imageUrls;
        this.shareUrl = shareUrl;
        this.preparationTime = preparationTime;
        this.cookingTime = cookingTime;
        this.totalTime = totalTime;
        this.difficulty = difficulty;
        this.servings = servings;
        this.ingredients = ingredients;
        this.ingredientEntries = ingredientEntries;
        this.methodSteps = methodSteps;
        this.methodTips = methodTips;
        this.instructions = instructions;
        this.nutritionInfo = nutritionInfo;
        this.tags = tags;
        this.videoType = videoType;
        this.videoUrl = videoUrl;
        this.alternativeVideoUrl = alternativeVideoUrl;
        this.recommendedWine = recommendedWine;
        this.recommendedProducts = recommendedProducts;
        this.recipeProducts = recipeProducts;
        this.staticCarousel = staticCarousel;
    }

    @NonNull public String getCode() { return code; }

    @NonNull public String getContentType() { return contentType; }

    @NonNull public String getName() { return name; }

    @Nullable public String getCategory() { return category; }

    /** The five stars of the average rating, with the average itself. */
    @NonNull public StarRatings getRating() { return rating; }

    /**
     * Returns the same StarRatings object as getRating.
     */
    @NonNull public StarRatings getAverageRating() { return rating; }

    /** The number of reviews the rating stands on. */
    public int getTotalStarRating() { return totalStarRating; }

    /**
     * Stored as given; nothing in this class combines it with the rating or the review count.
     */
    public boolean isShouldDisplayRating() { return shouldDisplayRating; }

    public boolean isSaved() { return saved; }

    /**
     * The only setter; it replaces the flag and calls no notify method of BaseObservable.
     */
    public void setSaved(boolean saved) { this.saved = saved; }

    /** This page always shows a recipe. */
    public boolean isRecipe() { return "RECIPE".equalsIgnoreCase(contentType); }

    @Nullable public String getImageUrl() { return imageUrl; }

    /**
     * Positions 0 to 3 of imageUrls through imageAt; with two URLs, for example, the first and
     * second getters return them and the third and fourth return null.
     */
    @Nullable public String getFirstImageUrl() { return imageAt(0); }

    @Nullable public String getSecondImageUrl() { return imageAt(1); }

    @Nullable public String getThirdImageUrl() { return imageAt(2); }

    @Nullable public String getFourthImageUrl() { return imageAt(3); }

    /**
     * Returns the entry at the position, or null when the position is at or past the list size;
     * negative positions are not checked, and the getters pass only 0 to 3.
     */
    @Nullable
    private String imageAt(int position) {
        return position < imageUrls.size() ? imageUrls.get(position) : null;
    }

    /** Recipes carry no discount badge images. */
    public boolean isDiscountToDisplay() { return false; }

    @NonNull public String getShareUrl() { return shareUrl; }

    /**
     * Returns the stored total minutes, not a sum of preparation and cooking time.
     */
    public int getRecipeTime() { return totalTime; }

    /**
     * The raw cooking minutes as a number, including 0 or less, unlike getCookingTime, which
     * returns them as text.
     */
    public int getCookingMinutes() { return cookingTime; }

    /**
     * Returns the servings text, the same value as getServings.
     */
    @NonNull public String getTotalMinutes() { return servings; }

    /** The cooking time in minutes as text, "" when the recipe has none. */
    @NonNull public String getCookingTime() { return cookingTime > 0 ? String.valueOf(cookingTime) : ""; }

    /** The preparation time in minutes as text, "" when the recipe has none. */
    @NonNull public String getSecondaryCookingTime() { return preparationTime > 0 ? String.valueOf(preparationTime) : ""; }

    @NonNull public String getDifficultyLevel() { return difficulty; }

    @NonNull public String getServings() { return servings; }

    /** The leading number of the servings text ("4 persons" gives 4), 0 when there is none. */
    public int getServing() {
        // Keeps only the digits at the start of the trimmed text: "4 persons" gives "4". When the
        // text does not start with a digit the regex does not match and the text stays whole, e.g.
        // "about 4" stays "about 4", and "" stays "".
        String digits = servings.trim().replaceFirst("^(\\d+).*$", "$1");
        // The digit check sends the unmatched cases to 0, e.g. "about 4" and "" both give 0. A
        // digit run too long for an int, e.g. "99999999999 persons", makes Integer.parseInt throw
        // NumberFormatException.
        return !digits.isEmpty() && digits.chars().allMatch(Character::isDigit) ? Integer.parseInt(digits) : 0;
    }

    /** The ingredient lines ("200 g flour"), with a line for each ingredient group heading. */
    @NonNull public List<String> getIngredients() { return ingredients; }

    @NonNull public List<CatalogEntry> getIngredientEntries() { return ingredientEntries; }

    @NonNull public List<IndexedFilterItem> getMethodSteps() { return methodSteps; }

    /** The texts of the method steps in order. */
    @NonNull public List<String> getInstructions() { return instructions; }

    @NonNull public List<String> getMethodTips() { return methodTips; }

    /** The nutrition lines ("Energy 250 kcal"), led by the serving size. */
    @NonNull public List<String> getNutritionInfo() { return nutritionInfo; }

    @NonNull public List<String> getTags() { return tags; }

    @NonNull public String getVideoType() { return videoType; }

    @NonNull public String getVideoUrl() { return videoUrl; }

    @Nullable public String getAlternativeVideoUrl() { return alternativeVideoUrl; }

    @Nullable public ProductCellViewModel getRecommendedWine() { return recommendedWine; }

    @Nullable public CarouselViewModel getRecommendedProducts() { return recommendedProducts; }

    @Nullable public CarouselViewModel getRecipeProducts() { return recipeProducts; }

    /**
     * The wine and the three carousels are the nullable view models of the page, so code binding
     * them must handle null.
     */
    @Nullable public CarouselViewModel getStaticCarousel() { return staticCarousel; }
}
