package model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The paging of a product list as the backend reports it: current page, page size, number of
 * pages, number of results and the sort applied. The backend entity carries the numbers as text;
 * text that is not a number counts as 0.
 */
public class CategoryRecord {

    private final int currentPage;
    private final int pageSize;
    private final int totalPages;
    private final int totalResults;
    @Nullable private final String sort;

    public CategoryRecord(@Nullable String currentPage, @Nullable String pageSize, @Nullable String totalPages,
                          @Nullable String totalResults, @Nullable String sort) {
        this.currentPage = toInt(currentPage);
        this.pageSize = toInt(pageSize);
        this.totalPages = toInt(totalPages);
        this.totalResults = toInt(totalResults);
        this.sort = sort;
    }

    private static int toInt(@Nullable String value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The current page (counted from 0). */
    public int getId() { return currentPage; }

    /** The page size. */
    public int getName() { return pageSize; }

    /** The number of pages. */
    public int getDescription() { return totalPages; }

    /** The number of results. */
    public int getImageUrl() { return totalResults; }

    /** The sort applied, may be null. */
    @Nullable public String getUrl() { return sort; }
}
