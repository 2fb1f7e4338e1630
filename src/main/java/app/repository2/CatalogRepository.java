package app.repository2;

import catalog.CatalogEntry;
import catalog.LocationModel;
import catalog.SearchRequestItem;

import io.reactivex.t_2;

import java.util.List;

/**
 * Sections are addressed by page index, items by section title and filters by id.
 */
public interface CatalogRepository {
    t_2<LocationModel> fetchCatalog(String category);

    t_2<List<SearchRequestItem>> fetchSections(int pageIndex);

    io.reactivex.b saveSection(int pageIndex, SearchRequestItem section);

    t_2<List<CatalogEntry>> fetchItems(String sectionTitle);

    t_2<List<CatalogEntry>> fetchFilters(String filterId);
}
