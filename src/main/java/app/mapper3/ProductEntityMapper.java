/*
 * Converts a stored ProductEntity into a ShoppingListProduct by copying its product id and
 * quantity; ProductModelMapper performs the reverse conversion.
 */
package app.mapper3;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

/**
 * Entity mapper for Product Entity
 *
 */

public class ProductEntityMapper extends EntityMapper<ProductEntity, shoppinglist.ShoppingListProduct> {

    /**
     * No-argument constructor so dependency injection can create the mapper.
     */
    @Inject
    public ProductEntityMapper() {
    }

    @NonNull
    @Override
    public shoppinglist.ShoppingListProduct map(@NonNull final ProductEntity productEntity) {
        // Only id and quantity are passed on, so nothing else from the entity carries over.
        return new shoppinglist.ShoppingListProduct(productEntity.getProductId(), productEntity.getQuantity());
    }
}
