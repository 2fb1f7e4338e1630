package cart;

import androidx.annotation.Nullable;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

/** A list of products loaded for a product list page (such as the price-cut list). */
public class CartPayload {

    @Nullable private final List<ProductDetails> items;

    public CartPayload(@Nullable List<ProductDetails> items) {
        this.items = items;
    }

    /** The products; may be null when the page had none. */
    @Nullable
    public List<ProductDetails> getItems() {
        return items;
    }
}
