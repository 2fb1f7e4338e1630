package recommendation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Where recommendations are asked for: the page type, the id of the item shown there (null if
 * none), its position on the page (-1 if none) and the category path.
 */
public class PageContext {

    @SerializedName("pageType")
    @NonNull
    private final String pageType;

    @SerializedName("itemId")
    @Nullable
    private final String itemId;

    @SerializedName("position")
    private final int position;

    @SerializedName("categoryPath")
    @NonNull
    private final String categoryPath;

    public PageContext(@NonNull String pageType, @Nullable String itemId, int position,
                       @NonNull String categoryPath) {
        this.pageType = pageType;
        this.itemId = itemId;
        this.position = position;
        this.categoryPath = categoryPath;
    }

    @NonNull
    public String getPageType() {
        return pageType;
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getCategoryPath() {
        return categoryPath;
    }
}
