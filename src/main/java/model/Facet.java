package model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** A search facet (a filter group): its code, name, how its values are chosen and its values. */
public class Facet {

    /**
     * How the values of a facet are chosen: several at once, one at a time, a range, or one
     * customer rating.
     */
    public enum Type {
        CHECKBOX("checkbox"),
        RADIO("radio"),
        RANGE("range"),
        RATINGREVIEW("ratingreview");

        private final String type;

        Type(String type) {
            this.type = type;
        }

        /** The type whose name matches, ignoring case; CHECKBOX when none does. */
        @NonNull
        public static Type fromType(@Nullable String type) {
            for (Type value : values()) {
                if (value.type.equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return CHECKBOX;
        }
    }

    @NonNull private final String code;
    @NonNull private final String name;
    @NonNull private final Type type;
    @NonNull private final List<FacetValue> values;

    public Facet(@NonNull String code, @NonNull String name, @NonNull Type type, @NonNull List<FacetValue> values) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.values = values;
    }

    @NonNull public String getCode() { return code; }
    @NonNull public String getName() { return name; }
    @NonNull public Type getType() { return type; }
    @NonNull public List<FacetValue> getValues() { return values; }
}
