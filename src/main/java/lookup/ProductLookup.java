package lookup;

import androidx.annotation.Nullable;

/**
 * The server's current time as the redeem screen reads it: a date string in the format of the
 * stored PIN lock date.
 */
public class ProductLookup {

    @Nullable
    private final String date;

    public ProductLookup(@Nullable String date) {
        this.date = date;
    }

    @Nullable
    public String getDate() {
        return date;
    }
}
