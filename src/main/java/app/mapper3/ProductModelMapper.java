/*
 * Builds a ProductEntity from a ShoppingListProduct using its product id and quantity, the inverse
 * of ProductEntityMapper's conversion.
 */
package app.mapper3;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import javax.inject.Inject;

/**
 * Maps a ShoppingListProduct back to a Product Entity.
 *
 */

public class ProductModelMapper extends EntityMapper<shoppinglist.ShoppingListProduct, ProductEntity> {

    /**
     * No-argument constructor so dependency injection can create the mapper.
     */
    @Inject
    public ProductModelMapper() {
    }

    @NonNull
    @Override
    public ProductEntity map(@NonNull shoppinglist.ShoppingListProduct shoppingListProduct) {
        // Only these two values reach the new entity; anything else the shopping list product
        // holds is not carried over.
        return new ProductEntity(shoppingListProduct.getProductId(), shoppingListProduct.getQuantity());
    }
}
