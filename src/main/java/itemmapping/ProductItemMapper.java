package itemmapping;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;

import javax.inject.Inject;

/**
 * Turns the product of the details page into the list cell that the wish list stores and the
 * favourite update sends along.
 */
public class ProductItemMapper {

    @Inject
    public ProductItemMapper() {
    }

    /**
     * Uses the row-shaped constructor, as the my-list search does for a single product: code,
     * content type, name, main image, rating and approval status; no labels, not a header, at
     * position 0.
     */
    @NonNull
    public ProductCellViewModel toListingItem(@NonNull CatalogDetail product) {
        ProductCellViewModel item = new ProductCellViewModel(
                true,
                product.getCode(),
                product.getContentType(),
                product.getName(),
                product.getMainImage(),
                product.getRating(),
                0,
                product.isShouldDisplayRating(),
                "",
                "",
                "",
                false,
                false,
                product.getApprovalStatus(),
                false,
                "",
                "",
                false,
                false,
                false);
        item.setSaved(product.isSaved());
        return item;
    }
}
