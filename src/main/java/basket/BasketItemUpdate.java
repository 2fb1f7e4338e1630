package basket;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

/** One entry of the cart: its entry number and the product details with the quantity. */
public class BasketItemUpdate {

    private final int entryNumber;
    @NonNull private ProductDetails productDetails;

    public BasketItemUpdate(int entryNumber, @NonNull ProductDetails productDetails) {
        this.entryNumber = entryNumber;
        this.productDetails = productDetails;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    @NonNull
    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(@NonNull ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    /** The entry's product; the same object as {@link #getProductDetails()}. */
    @NonNull
    public ProductDetails getProduct() {
        return productDetails;
    }

    /** The entry's product; the same object as {@link #getProductDetails()}. */
    @NonNull
    public ProductDetails getEntry() {
        return productDetails;
    }

    @NonNull
    public ProductDetails toProductDetails() {
        return productDetails;
    }
}
