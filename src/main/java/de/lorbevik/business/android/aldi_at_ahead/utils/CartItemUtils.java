package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;

import java.util.List;

import com.annimon.stream.Stream;
import basket.BasketItemUpdate;

public class CartItemUtils {

    /**
     * Function to return the total quantity of basket items.
     *
     * @param items     List of all the basket items
     * @param productId productId of product
     * @return the total quantity, default value 0
     */
    public static int sumQuantity(@NonNull List<BasketItemUpdate> items, @NonNull String productId) {

        // An item counts when productId equals the entry's base product code or its own code and the
        // entry has no parent entry. The accumulator starts at 0, so no match sums to 0.
        return Stream.of(items)
                .filter(basketItemUpdate -> productId.equals(basketItemUpdate.getEntry().getBaseProductCode()) || productId.equals(basketItemUpdate.getEntry().getCode()))
                .filter(basketItemUpdate -> basketItemUpdate.getEntry().getParentEntry() == null)
                .map(basketItemUpdate -> basketItemUpdate.getEntry().getQuantity())
                .reduce(0, (quantity, count) -> quantity + count);
    }

    /**
     * Returns true if the list contains such item.
     *
     * @param items      List of all the basket items
     * @param masterCode Master Code of the product
     * @return true if a matching item is already in the list
     */
    public static boolean hasItem(@NonNull List<BasketItemUpdate> items, @NonNull String masterCode) {
        // Matches masterCode on the same two fields and with the same parent entry check as
        // sumQuantity.
        return Stream.of(items)
                .filter(basketItemUpdate -> masterCode.equals(basketItemUpdate.getEntry().getBaseProductCode()) || masterCode.equals(basketItemUpdate.getEntry().getCode()))
                .filter(basketItemUpdate -> basketItemUpdate.getEntry().getParentEntry() == null)
                .findFirst().isPresent();
    }

    /**
     * Returns true if the list of string contains a specific string (ignoring the case of the parameters).
     *
     * @param ids List of string to search into
     * @param id String to search for
     * @return true if the same string is contained in the list.
     */
    public static boolean containsIgnoreCase(@NonNull List<String> ids, @NonNull String id) {
        // Each entry has equalsIgnoreCase called on it, so a null entry in ids throws.
        return Stream.of(ids)
                .filter(stringId -> stringId.equalsIgnoreCase(id))
                .findFirst().isPresent();
    }

    private CartItemUtils() {
    }
}
