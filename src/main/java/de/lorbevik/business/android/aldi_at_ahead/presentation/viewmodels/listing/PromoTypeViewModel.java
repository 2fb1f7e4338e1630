package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * One deal of the Preiskick carousel: its id, title and image, the category its product list is
 * opened with and the sort/filter rules handed to that list (null when it has none).
 */
public class PromoTypeViewModel {

    @NonNull private final String id;
    @NonNull private final String title;
    @Nullable private final String imageUrl;
    @NonNull private final String categoryId;
    @Nullable private final ArrayList<ParcelableKeyValue> products;

    public PromoTypeViewModel(@NonNull String id, @NonNull String title, @Nullable String imageUrl,
                              @NonNull String categoryId, @Nullable ArrayList<ParcelableKeyValue> products) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
        this.products = products;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    /** The rules the deal's product list is opened with. */
    @Nullable
    public ArrayList<ParcelableKeyValue> getProducts() {
        return products;
    }

    /** Same as {@link #getProducts()}. */
    @Nullable
    public ArrayList<ParcelableKeyValue> getItems() {
        return products;
    }
}
