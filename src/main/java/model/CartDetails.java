/*
 * Holds one cart view: a header product, two totals tiles and the list of product entries, all set
 * through the constructor and read back by getters.
 */
package model;

import androidx.annotation.NonNull;

import app.model.CartProduct;
import app.model.GenericMobileTileModel;

import java.util.List;

public class CartDetails {

    @NonNull
    private CartProduct header;
    @NonNull
    private GenericMobileTileModel primaryTotals;
    @NonNull
    private GenericMobileTileModel secondaryTotals;
    @NonNull
    private List<CartProduct> entries;

    public CartDetails(@NonNull CartProduct header, @NonNull GenericMobileTileModel primaryTotals,
                       @NonNull GenericMobileTileModel secondaryTotals, @NonNull List<CartProduct> entries) {
        this.header = header;
        this.primaryTotals = primaryTotals;
        this.secondaryTotals = secondaryTotals;
        // The list is kept by reference, so later changes the caller makes to it show through
        // getEntries.
        this.entries = entries;
    }

    @NonNull
    public CartProduct getHeader() {
        return header;
    }

    @NonNull
    public GenericMobileTileModel getPrimaryTotals() {
        return primaryTotals;
    }

    @NonNull
    public GenericMobileTileModel getSecondaryTotals() {
        return secondaryTotals;
    }

    @NonNull
    public List<CartProduct> getEntries() {
        return entries;
    }

    /**
     * The only setter; header and both totals stay as the constructor left them, while entries can
     * be swapped for another list.
     */
    public void setEntries(@NonNull List<CartProduct> entries) {
        this.entries = entries;
    }
}
