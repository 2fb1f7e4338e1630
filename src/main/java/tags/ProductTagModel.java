package tags;

import androidx.annotation.NonNull;

/**
 * One sort option of a product listing as the search response sends it ("sorts": code, name and
 * whether it is the sort applied to this page).
 */
public class ProductTagModel {

    @NonNull
    private final String code;
    @NonNull
    private final String name;
    private final boolean selected;

    public ProductTagModel(@NonNull String code, @NonNull String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
