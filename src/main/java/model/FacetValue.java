package model;

import androidx.annotation.NonNull;

/** One value of a search facet: its code, how many results it has, its name and whether it is chosen. */
public class FacetValue {

    @NonNull private final String code;
    private final int count;
    @NonNull private final String name;
    private final boolean selected;

    public FacetValue(@NonNull String code, int count, @NonNull String name, boolean selected) {
        this.code = code;
        this.count = count;
        this.name = name;
        this.selected = selected;
    }

    @NonNull public String getCode() { return code; }
    public int getCount() { return count; }
    @NonNull public String getName() { return name; }
    public boolean isSelected() { return selected; }
}
