/*
 * Turns price entries into display rows. mapList groups the entries by group name in first-seen
 * order, puts a header row before each named group, and formats each entry to one text line
 * through map.
 */
package catalog.mapping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.PriceDisplayItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/** Mapper class to map a price list to grouped {@link PriceDisplayItem}s. */
public class ListingGroupMapper extends Mapper<CatalogPrice, PriceDisplayItem> {

  @Inject
  public ListingGroupMapper() {}

  @Override
  @NonNull
  public List<PriceDisplayItem> mapList(@Nullable List<CatalogPrice> listToMap) {

    List<PriceDisplayItem> listWithGroups = new ArrayList<>();
    // A null list gives an empty list rather than null.
    if (listToMap == null) {
      return listWithGroups;
    }
    // Groups keep the order in which their name first appears; entries of a group that recurs
    // later are moved up to its first appearance.
    Stream.<String, List<CatalogPrice>>of(
            Stream.of(listToMap)
                .collect(
                    Collectors.groupingBy(
                        CatalogPrice::getGroup,
                        LinkedHashMap::new,
                        Collectors.toList())))
        .forEach(pair -> addGroup(listWithGroups, pair));

    return listWithGroups;
  }

  private void addGroup(
      List<PriceDisplayItem> listWithGroups,
      Map.Entry<String, List<CatalogPrice>> listGroup) {

    String group = listGroup.getKey();
    // Entries without a group name follow with no header row.
    if (!group.equals("")) {
      listWithGroups.add(new PriceDisplayItem(true, listGroup.getKey()));
    }

    listGroup.getValue().forEach(item -> addItem(listWithGroups, item));
  }

  private void addItem(List<PriceDisplayItem> listWithGroups, CatalogPrice item) {
    listWithGroups.add(map(item));
  }

  @NonNull
  @Override
  public PriceDisplayItem map(@NonNull CatalogPrice price) {
    // With a zero amount and empty amount text the line is "unit label", or just the label when
    // there is no unit. Otherwise it is the amount text if that has non-blank content, else the
    // numeric amount, then " unit" when present, then the label. Examples: 0.0, "", "pinch",
    // "salt" gives "pinch salt"; 200.0, "", "g", "flour" gives "200.0 g flour"; "1/2" with no unit
    // and "lemon" gives "1/2 lemon".
    String priceStr =
        price.getAmount() == 0.0 && price.getAmountText().length() <= 0
            ? !TextFormatUtils.isNullOrEmpty(price.getUnit())
                ? String.format(Locale.getDefault(), "%s %s", price.getUnit(), price.getLabel())
                : price.getLabel()
            : String.format(
                Locale.getDefault(),
                "%s%s %s",
                price.getAmountText() != null
                        && price.getAmountText() != ""
                        && price.getAmountText().trim().length() > 0
                    ? price.getAmountText()
                    : price.getAmount(),
                TextFormatUtils.isNullOrEmpty(price.getUnit()) ? "" : " " + price.getUnit(),
                price.getLabel());

    return new PriceDisplayItem(false, priceStr);
  }
}
