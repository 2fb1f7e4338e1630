package page;

import androidx.annotation.NonNull;

/** A value filled into a web page's URL template (e.g. the cart or order id). */
public class PageParam {

    @NonNull
    private final String value;

    public PageParam(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
