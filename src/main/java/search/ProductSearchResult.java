package search;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import review.Review;

/**
 * One page of a product's reviews as the reviews service answers it: the offset and limit of the
 * page, the total number of reviews and the reviews on the page.
 */
public class ProductSearchResult {

    @SerializedName("HasErrors")
    private boolean hasErrors;

    @SerializedName("Offset")
    private int offset;

    @SerializedName("Limit")
    private int limit;

    @SerializedName("TotalResults")
    private int totalResults;

    @SerializedName("Results")
    private List<Review> results;

    public ProductSearchResult() {
    }

    public ProductSearchResult(int offset, int limit, int totalResults, @NonNull List<Review> results) {
        this.offset = offset;
        this.limit = limit;
        this.totalResults = totalResults;
        this.results = results;
    }

    public boolean hasErrors() {
        return hasErrors;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotalResults() {
        return totalResults;
    }

    @NonNull
    public List<Review> getResults() {
        return results != null ? results : new ArrayList<>();
    }
}
