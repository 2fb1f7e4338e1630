package cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * One stored recent search: the id of the picked suggestion or place ("" for a typed term) and
 * its text.
 */
public class CartItem {

    @SerializedName("id")
    @Nullable
    private final String id;

    @SerializedName("text")
    @Nullable
    private final String text;

    public CartItem(@Nullable String id, @Nullable String text) {
        this.id = id;
        this.text = text;
    }

    /** The id; "" when none was stored. */
    @NonNull
    public String getId() {
        return id != null ? id : "";
    }

    /** The text; "" when none was stored. */
    @NonNull
    public String getText() {
        return text != null ? text : "";
    }
}
