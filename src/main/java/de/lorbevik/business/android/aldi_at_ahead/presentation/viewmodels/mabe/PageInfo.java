package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.Nullable;

/**
 * Paging state of a listing result as the search backend returns it: the page shown (0-based),
 * the page size, the number of pages and results, and the sort code applied.
 */
public class PageInfo {

    private final int currentPage;
    private final int pageSize;
    private final int totalPages;
    private final int totalResults;
    @Nullable
    private final String sort;

    public PageInfo(int currentPage, int pageSize, int totalPages, int totalResults, @Nullable String sort) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.totalPages = totalPages;
        this.totalResults = totalResults;
        this.sort = sort;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalResults() {
        return totalResults;
    }

    @Nullable
    public String getSort() {
        return sort;
    }
}
