/*
 * Builds filter facets from stores: the stores are sorted with NumericSuffixComparator, each
 * store's available badges are flattened in that order, duplicate badges are dropped, and each
 * remaining badge becomes an unselected FacetItem.
 */
package app.store.view;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import store.StoreModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FacetSorter {

    @Inject
    public FacetSorter() {
    }

    public List<FacetItem> sortFacets(List<StoreModel> stores) {
        // Sorts the caller's list in place, so the caller sees the new order too; an unmodifiable
        // list throws UnsupportedOperationException here.
        Collections.sort(stores, new NumericSuffixComparator());
        return Stream.of(stores)
                .flatMap(FacetSorter::facetStream)
                .distinct()
                .mapIndexed(FacetSorter::toFacet)
                .toList();
    }

    private static Stream<String> facetStream(StoreModel model) {
        return Stream.of(model.getAvailableBadgesList());
    }

    private static FacetItem toFacet(int index, String key) {
        // The badge key serves as both id and label; the index from mapIndexed is not used.
        return new FacetItem(key, key, false);
    }

}
