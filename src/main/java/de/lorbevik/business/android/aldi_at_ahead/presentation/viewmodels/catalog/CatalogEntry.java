package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;

/**
 * One ingredient line of a recipe that can be added to the shopping list: the product code behind
 * it, its display text, and whether the user has left it out of "add all".
 */
public class CatalogEntry {

    @NonNull
    private final String productCode;
    @NonNull
    private final String name;
    private boolean excluded;

    public CatalogEntry(@NonNull String productCode, @NonNull String name, boolean excluded) {
        this.productCode = productCode;
        this.name = name;
        this.excluded = excluded;
    }

    @NonNull
    public String getProductCode() {
        return productCode;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /** An excluded ingredient is skipped when all ingredients are added at once. */
    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }
}
