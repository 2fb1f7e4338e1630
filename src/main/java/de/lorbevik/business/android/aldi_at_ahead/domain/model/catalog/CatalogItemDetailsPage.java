/*
 * Holds one recipe-style details page as a value: everything except two display flags is set once
 * in the constructor and returned as given. Lists and objects are stored by reference without
 * copying. Several getters return the same field under a second name. getItems, getFeaturedItems,
 * getRelatedItems and getDetails read the ingredient products, related products, related recipes
 * and recommended product. The ratings and wish-list flags start false and change only through
 * their setters, so a caller must set them after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

import java.util.List;

/**
 * A catalog details page (a recipe) as the catalog page mapper builds it: texts, rating, images,
 * the related products and recipes, the recommended product, ingredients, method steps and tips,
 * times, servings, badges, nutrients and the social channel. The catalog use case later sets
 * whether ratings are shown and whether the page is on the wish list.
 */
public class CatalogItemDetailsPage {
    @NonNull
    private final String code;
    @NonNull
    private final String name;
    @NonNull
    private final String subtitle;
    @NonNull
    private final String description;
    private final double averageRating;
    private final int reviewCount;
    @NonNull
    private final String originCountry;
    @NonNull
    private final String productType;
    @NonNull
    private final String promotionText;
    @NonNull
    private final List<CatalogItem> images;
    @NonNull
    private final String url;
    @NonNull
    private final String longDescription;
    /**
     * Three separate product lists, each readable under two getter names; the alias getters below
     * return the same list objects, not copies.
     */
    @NonNull
    private final List<ProductItem> relatedProducts;
    @NonNull
    private final List<ProductItem> ingredientProducts;
    @NonNull
    private final List<ProductItem> relatedRecipes;
    /**
     * May be null; both getRecommendedProduct and getDetails return it unchanged, so callers of
     * either must check for null.
     */
    @Nullable
    private final ProductDetails recommendedProduct;
    @NonNull
    private final List<String> keywords;
    @NonNull
    private final List<CatalogPrice> ingredients;
    @NonNull
    private final List<CatalogFilterItem> steps;
    @NonNull
    private final List<String> tips;
    /**
     * The three times are kept as sent. totalTime is stored on its own and is not computed from
     * the other two, so it need not equal their sum.
     */
    private final int preparationTime;
    private final int cookingTime;
    private final int totalTime;
    @NonNull
    private final String difficulty;
    /**
     * Servings is kept as text, so no arithmetic is done on it here.
     */
    @NonNull
    private final String servings;
    /**
     * Kept as the group object and may be null; unlike CatalogItemDetails.getBadges, getBadges
     * here returns it without flattening it into names.
     */
    @Nullable
    private final CatalogGroup badges;
    @NonNull
    private final List<RecipeNutrient> nutrients;
    @Nullable
    private final Category socialChannel;
    /**
     * The only mutable fields; no constructor argument sets them, so both start false.
     */
    private boolean showRatings;
    private boolean wishlisted;

    public CatalogItemDetailsPage(
            @NonNull String code,
            @NonNull String name,
            @NonNull String subtitle,
            @NonNull String description,
            double averageRating,
            int reviewCount,
            @NonNull String originCountry,
            @NonNull String productType,
            @NonNull String promotionText,
            @NonNull List<CatalogItem> images,
            @NonNull String url,
            @NonNull String longDescription,
            @NonNull List<ProductItem> relatedProducts,
            @NonNull List<ProductItem> ingredientProducts,
            @NonNull List<ProductItem> relatedRecipes,
            @Nullable ProductDetails recommendedProduct,
            @NonNull List<String> keywords,
            @NonNull List<CatalogPrice> ingredients,
            @NonNull List<CatalogFilterItem> steps,
            @NonNull List<String> tips,
            int preparationTime,
            int cookingTime,
            int totalTime,
            @NonNull String difficulty,
            @NonNull String servings,
            @Nullable CatalogGroup badges,
            @NonNull List<RecipeNutrient> nutrients,
            @Nullable Category socialChannel) {
        // @NonNull is an annotation for tools only, so the constructor assigns each argument as
        // given and a getter returns whatever was passed in.
        this.code = code;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.averageRating = averageRating;
        this.reviewCount = reviewCount;
        this.originCountry = originCountry;
        this.productType = productType;
        this.promotionText = promotionText;
        this.images = images;
        this.url = url;
        this.longDescription = longDescription;
        this.relatedProducts = relatedProducts;
        this.ingredientProducts = ingredientProducts;
        this.relatedRecipes = relatedRecipes;
        this.recommendedProduct = recommendedProduct;
        this.keywords = keywords;
        this.ingredients = ingredients;
        this.steps = steps;
        this.tips = tips;
        this.preparationTime = preparationTime;
        this.cookingTime = cookingTime;
        this.totalTime = totalTime;
        this.difficulty = difficulty;
        this.servings = servings;
        this.badges = badges;
        this.nutrients = nutrients;
        this.socialChannel = socialChannel;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    @NonNull
    public String getOriginCountry() {
        return originCountry;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getPromotionText() {
        return promotionText;
    }

    @NonNull
    public List<CatalogItem> getImages() {
        return images;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getLongDescription() {
        return longDescription;
    }

    @NonNull
    public List<ProductItem> getRelatedProducts() {
        return relatedProducts;
    }

    @NonNull
    public List<ProductItem> getIngredientProducts() {
        return ingredientProducts;
    }

    @NonNull
    public List<ProductItem> getRelatedRecipes() {
        return relatedRecipes;
    }

    @Nullable
    public ProductDetails getRecommendedProduct() {
        return recommendedProduct;
    }

    @NonNull
    public List<String> getKeywords() {
        return keywords;
    }

    @NonNull
    public List<CatalogPrice> getIngredients() {
        return ingredients;
    }

    @NonNull
    public List<CatalogFilterItem> getSteps() {
        // Steps and tips are returned in the order of the lists given to the constructor.
        return steps;
    }

    @NonNull
    public List<String> getTips() {
        return tips;
    }

    public int getPreparationTime() {
        return preparationTime;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    @NonNull
    public String getDifficulty() {
        return difficulty;
    }

    @NonNull
    public String getServings() {
        return servings;
    }

    @Nullable
    public CatalogGroup getBadges() {
        return badges;
    }

    @NonNull
    public List<RecipeNutrient> getNutrients() {
        return nutrients;
    }

    @Nullable
    public Category getSocialChannel() {
        return socialChannel;
    }

    /** The recipe's own products (the products of its ingredients). */
    @NonNull
    public List<ProductItem> getItems() {
        return ingredientProducts;
    }

    /** The related products shown next to the recipe. */
    @NonNull
    public List<ProductItem> getFeaturedItems() {
        return relatedProducts;
    }

    /** The related recipes. */
    @NonNull
    public List<ProductItem> getRelatedItems() {
        return relatedRecipes;
    }

    /** The recommended product, or null when the page has none. */
    @Nullable
    public ProductDetails getDetails() {
        return recommendedProduct;
    }

    public boolean isShowRatings() {
        return showRatings;
    }

    public void setShowRatings(boolean showRatings) {
        // Each call overwrites the flag; the last value set is the one isShowRatings returns.
        this.showRatings = showRatings;
    }

    public boolean isWishlisted() {
        return wishlisted;
    }

    public void setWishlisted(boolean wishlisted) {
        // Each call overwrites the flag, so the wish-list state is whatever the last caller set.
        this.wishlisted = wishlisted;
    }
}
