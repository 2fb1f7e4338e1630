package tags;

import androidx.annotation.NonNull;

/** A product tag of the domain: its id, display name and colour. */
public class ProductTagModel {

    @NonNull
    private final String id;
    @NonNull
    private final String name;
    @NonNull
    private final String color;

    public ProductTagModel(@NonNull String id, @NonNull String name, @NonNull String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getColor() {
        return color;
    }
}
