/*
 * Reactive catalog access: fetches a catalog by category, sections by page, items by section title
 * and filters by id as Singles, and saves a section for a page as a Completable.
 */
package app.repository2;

import catalog.CatalogEntry;
import searchmodel.LocationModel;
import search.SearchRequestItem;

import io.reactivex.Single;

import java.util.List;
import io.reactivex.Completable;

public interface CatalogRepository {
    Single<LocationModel> fetchCatalog(String category);

    Single<List<SearchRequestItem>> fetchSections(int pageIndex);

    Completable saveSection(int pageIndex, SearchRequestItem section);

    Single<List<CatalogEntry>> fetchItems(String sectionTitle);

    Single<List<CatalogEntry>> fetchFilters(String filterId);
}
