package productinfo;

import androidx.annotation.NonNull;

/** A tag of a catalog product, as the product details carry it. */
public class ProductTag {

    @NonNull
    private final String value;

    public ProductTag(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
