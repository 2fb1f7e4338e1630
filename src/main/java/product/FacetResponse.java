package product;

import androidx.annotation.Nullable;

import java.util.List;

/** A facet as the search endpoint sends it: code, name, type and values. */
public class FacetResponse {

    @Nullable private String code;
    @Nullable private String name;
    @Nullable private String type;
    @Nullable private List<FacetValueResponse> values;

    @Nullable public String getCode() { return code; }
    @Nullable public String getName() { return name; }
    @Nullable public String getType() { return type; }
    @Nullable public List<FacetValueResponse> getValues() { return values; }
}
