/*
 * Turns recipe step items into a flat list of numbered steps with optional group headers. map
 * converts one item on its own and keeps the item's position as its number. mapList groups the
 * items by title in first-seen order, adds a header row for each non-empty title and numbers the
 * items 1, 2, 3 and onward continuously across groups.
 */
package catalog.mapping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogFilterItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.IndexedFilterItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/** Mapper class to map {@link CatalogFilterItem}s to {@link IndexedFilterItem}s. */
public class IndexedListingMapper extends Mapper<CatalogFilterItem, IndexedFilterItem> {

  @Inject
  public IndexedListingMapper() {}

  @NonNull
  @Override
  public IndexedFilterItem map(@NonNull CatalogFilterItem item) {
    return new IndexedFilterItem(item.getPosition(), item.getDescription(), false);
  }

  @NonNull
  @Override
  public List<IndexedFilterItem> mapList(@Nullable List<CatalogFilterItem> listToMap) {

    List<IndexedFilterItem> listWithGroups = new ArrayList<>();
    // Items are numbered from 1 across all groups; group headers get 0.
    AtomicInteger index = new AtomicInteger(1);
    // Grouping uses a LinkedHashMap, so groups keep the order of their first title: titles
    // "Dough", "Dough", "Filling" give header Dough, 1, 2, header Filling, 3, and an item whose
    // title reappears later is pulled up into its earlier group. The counter is an AtomicInteger
    // because lambdas can only capture effectively final locals.
    Stream.<String, List<CatalogFilterItem>>of(
            Stream.of(listToMap)
                .collect(
                    Collectors.groupingBy(
                        CatalogFilterItem::getTitle,
                        LinkedHashMap::new,
                        Collectors.toList())))
        .forEach(pair -> addFilterGroup(listWithGroups, index, pair));
    return listWithGroups;
  }

  private static void addFilterItem(
      List<IndexedFilterItem> listWithGroups, AtomicInteger index, CatalogFilterItem item) {
    // getAndIncrement returns the current value and then advances, so with the counter starting at
    // 1 the first item gets 1.
    listWithGroups.add(new IndexedFilterItem(index.getAndIncrement(), item.getDescription(), false));
  }

  private static void addFilterGroup(
      List<IndexedFilterItem> listWithGroups,
      AtomicInteger index,
      Map.Entry<String, List<CatalogFilterItem>> listGroup) {

    String group = listGroup.getKey();
    // Items with an empty title get no header but are still numbered in sequence.
    if (!group.equals("")) {
      listWithGroups.add(new IndexedFilterItem(0, listGroup.getKey(), true));
    }
    listGroup.getValue().forEach(item -> addFilterItem(listWithGroups, index, item));
  }
}
