package app.store2;

import androidx.annotation.NonNull;

/** A product (or an additional service) with its price and whether it is preselected. */
public class ProductRecord {

    @NonNull private final String code;
    @NonNull private final String name;
    @NonNull private final Country spec;
    private final String description;
    private final boolean selected;

    public ProductRecord(@NonNull String code, @NonNull String name, @NonNull Country spec,
                         String description, boolean selected) {
        this.code = code;
        this.name = name;
        this.spec = spec;
        this.description = description;
        this.selected = selected;
    }

    @NonNull public String getCode() { return code; }
    @NonNull public String getName() { return name; }
    @NonNull public Country getSpec() { return spec; }
    /** The price: the same as {@link #getSpec()}. */
    @NonNull public Country getPrice() { return spec; }
    public String getDescription() { return description; }
    public boolean isSelected() { return selected; }
}
