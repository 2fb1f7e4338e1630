/*
 * Adapts a recipe to the ProductItem type so recipes can sit among catalog items. The code, title,
 * category and badges go to ProductItem, with the category defaulting to an empty string, and the
 * recipe-only values are kept here. Only the cart and availability flags can change after
 * construction.
 */
package recipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogGroup;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

/**
 * A recipe among the catalog items: its code, type, title, image, rating, times, servings,
 * difficulty, name, badges and link, plus whether its products are in the cart and whether it is
 * available (saved) for the user.
 */
public class RecipeItem extends ProductItem {

    @NonNull private final String contentType;
    @Nullable private final String imageUrl;
    private final double averageRating;
    private final int ratingCount;
    @Nullable private final String cookingTime;
    @Nullable private final String totalTime;
    private final int servings;
    @NonNull private final String difficulty;
    /**
     * Mutable so the cart state can be updated in place through setInCart.
     */
    private boolean inCart;
    /**
     * Not a constructor argument; it starts false until setAvailable is called.
     */
    private boolean available;
    @NonNull private final String name;
    @Nullable private final CatalogGroup badges;
    @NonNull private final String url;

    public RecipeItem(@NonNull String code, @NonNull String contentType, @NonNull String title,
                      @Nullable String imageUrl, double averageRating, int ratingCount,
                      @Nullable String cookingTime, @Nullable String category, @Nullable String totalTime,
                      int servings, @NonNull String difficulty, boolean inCart, @NonNull String name,
                      @Nullable CatalogGroup badges, @NonNull String url) {
        // A null category becomes an empty string before it reaches ProductItem; the other
        // ProductItem arguments are fixed empty, null or zero values, because a recipe has no
        // values of its own for them.
        super(code, title, "", null, 0d, 0, category != null ? category : "", badges);
        this.contentType = contentType;
        this.imageUrl = imageUrl;
        this.averageRating = averageRating;
        this.ratingCount = ratingCount;
        this.cookingTime = cookingTime;
        this.totalTime = totalTime;
        this.servings = servings;
        this.difficulty = difficulty;
        this.inCart = inCart;
        this.name = name;
        // The badges are also passed to ProductItem above; this field keeps them for getBadges().
        this.badges = badges;
        this.url = url;
    }

    /** The recipe's id: its code. */
    @NonNull
    public String getId() {
        // Reads the code that the constructor handed to ProductItem, so the id and the code can
        // never differ.
        return getCode();
    }

    @NonNull public String getContentType() { return contentType; }
    @Nullable public String getImageUrl() { return imageUrl; }
    public double getAverageRating() { return averageRating; }
    public int getRatingCount() { return ratingCount; }
    @Nullable public String getCookingTime() { return cookingTime; }
    @Nullable public String getTotalTime() { return totalTime; }
    public int getServings() { return servings; }
    @NonNull public String getDifficulty() { return difficulty; }
    @NonNull public String getName() { return name; }
    @Nullable public CatalogGroup getBadges() { return badges; }
    @NonNull public String getUrl() { return url; }

    public boolean isInCart() { return inCart; }

    /**
     * Updated in place, so every holder of this instance sees the new cart state.
     */
    public void setInCart(boolean inCart) { this.inCart = inCart; }

    public boolean isAvailable() { return available; }

    public void setAvailable(boolean available) { this.available = available; }
}
