package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;

/**
 * A change to one saved-list item: its id (product code), position, type ("PRODUCT" or
 * "FREETEXT"), whether it is added or removed, its name (the text of a free-text item), the
 * product shown for it, the quantity, and its category.
 */
public class WishlistType {

    private final String id;
    private final int position;
    @NonNull
    private final String type;
    private final boolean added;
    private final String name;
    @Nullable
    private final ProductItemViewModel product;
    private final int quantity;
    private final boolean checked;
    private final String category;

    public WishlistType(String id, int position, @NonNull String type, boolean added, String name,
                        @Nullable ProductItemViewModel product, int quantity, boolean checked, String category) {
        this.id = id;
        this.position = position;
        this.type = type;
        this.added = added;
        this.name = name;
        this.product = product;
        this.quantity = quantity;
        this.checked = checked;
        this.category = category;
    }

    /**
     * One piece of a product, named and placed as the product's view model says.
     */
    public WishlistType(String id, @NonNull String type, boolean added, @Nullable ProductItemViewModel product) {
        this(id, product != null ? product.getPosition() : 0, type, added,
                product != null ? product.getName() : null, product, 1, false,
                product != null ? product.getContentType() : null);
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public boolean isAdded() {
        return added;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public ProductItemViewModel getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getCategory() {
        return category;
    }

    /** The formatted price of the product, null when none is known. */
    @Nullable
    public String getPrice() {
        return product instanceof ProductCellViewModel ? ((ProductCellViewModel) product).getFormattedPrice() : null;
    }

    @Nullable
    public String getImageUrl() {
        return product != null ? product.getImageUrl() : null;
    }
}
