package product;

import androidx.annotation.Nullable;

/** A facet value as the search endpoint sends it. */
public class FacetValueResponse {

    @Nullable private String code;
    private int count;
    @Nullable private String name;
    private boolean selected;

    @Nullable public String getCode() { return code; }
    public int getCount() { return count; }
    @Nullable public String getName() { return name; }
    public boolean isSelected() { return selected; }
}
