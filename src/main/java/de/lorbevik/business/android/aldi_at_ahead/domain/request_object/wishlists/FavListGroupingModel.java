/*
 * Both entries start null and are filled only through the setters, so a reader tells a row's kind
 * by which getter returns non-null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import androidx.annotation.Nullable;

import entity.FreeTextEntryEntity;
import entity.WishListEntryUpdate;

/**
 * One row of the saved list: either a free-text entry or a product entry.
 */
public class FavListGroupingModel {

    @Nullable
    private FreeTextEntryEntity freeTextEntry;

    @Nullable
    private WishListEntryUpdate productEntry;

    @Nullable
    public FreeTextEntryEntity getFreeTextEntry() {
        return freeTextEntry;
    }

    public void setFreeTextEntry(@Nullable FreeTextEntryEntity freeTextEntry) {
        this.freeTextEntry = freeTextEntry;
    }

    /**
     * Returns null until setWishlistEntry has been called.
     */
    public WishListEntryUpdate getProductEntry() {
        return productEntry;
    }

    /**
     * Fills the field read back by getProductEntry, despite the different name.
     */
    public void setWishlistEntry(@Nullable WishListEntryUpdate wishlistEntry) {
        this.productEntry = wishlistEntry;
    }
}
