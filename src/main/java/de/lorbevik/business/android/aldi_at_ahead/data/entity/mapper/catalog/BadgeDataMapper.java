/*
 * Turns a BadgeGroup into a CatalogGroup of text lists. Seven placement slots each come from one
 * of the group's lists, narrowed to items whose c() equals the slot's type number. Each slot is
 * sorted by d() from high to low, stripped of items with a null or empty b(), and capped at four
 * b() texts. Two more lists get the same sort and cap without a type filter, and a last list
 * gathers every non-empty a() label.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import response.BadgeGroup;
import response.BadgeItem;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BadgeDataMapper extends EntityMapper<BadgeGroup, CatalogGroup> {
    /**
     * The amounts are maximum counts of texts per output list; the type numbers 1 to 7 are matched
     * against each item's c().
     */
    private static final int PLP_AND_CAROUSEL_BADGES_AMOUNT = 1;
    private static final int PRODUCT_DESCRIPTION_BADGES_AMOUNT = 12;
    private static final int PDP_BADGES_AMOUNT = 4;
    private static final int BADGES_TYPE_TOP_LEFT = 1;
    private static final int BADGES_TYPE_TOP_RIGHT = 2;
    private static final int BADGES_TYPE_BOTTOM_LEFT = 3;
    private static final int BADGES_TYPE_BOTTOM_RIGHT = 4;
    private static final int BADGES_TYPE_TOP_BELOW = 5;
    private static final int BADGES_TYPE_MIDDLE_BELOW = 6;
    private static final int BADGES_TYPE_BOTTOM_BELOW = 7;


    @Inject
    public BadgeDataMapper() {
    }

    /**
     * collects all badge texts from all individual arrays and returns a List of Strings
     *
     * @param badgeGroup badge group to collect from
     * @return list of badge texts
     */
    private List<String> collectAllBadges(BadgeGroup badgeGroup) {

        // Unlike the slot lists, these are a() labels, not b() texts. They are taken unsorted and
        // uncapped in the order e, a, b, d, c, f, g, so the same label can appear more than once.
        List<String> allBadges = new ArrayList<>();
        allBadges.addAll(toBadgeTexts(badgeGroup.e()));
        allBadges.addAll(toBadgeTexts(badgeGroup.a()));
        allBadges.addAll(toBadgeTexts(badgeGroup.b()));
        allBadges.addAll(toBadgeTexts(badgeGroup.d()));
        allBadges.addAll(toBadgeTexts(badgeGroup.c()));
        allBadges.addAll(toBadgeTexts(badgeGroup.f()));
        allBadges.addAll(toBadgeTexts(badgeGroup.g()));
        return allBadges;
    }

    private List<String> toBadgeTexts(@Nullable List<BadgeItem> list) {

        List<BadgeItem> itemList = list != null ? list : Collections.emptyList();

        return Stream.of(itemList)
                .filter(BadgeDataMapper::hasLabel)
                .map(BadgeItem::a)
                .toList();
    }

    private List<String> filterTexts(@Nullable List<BadgeItem> badgeList, int amount) {
        List<BadgeItem> list = badgeList != null ? badgeList : Collections.emptyList();
        // Because the list is sorted, then filtered, then limited, the cap counts only items with
        // a description, and an empty b() never uses up a place.
        return Stream.of(list)
                .sorted(BadgeDataMapper::comparePosition)
                .filter(BadgeDataMapper::hasDescription)
                .map(BadgeItem::b)
                .limit(amount)
                .toList();
    }

    public List<BadgeItem> filterByType(@Nullable List<BadgeItem> badgeList, int type) {
        List<BadgeItem> filteredList = new ArrayList<>();
        // A null or empty input gives a new empty list; matching items keep their input order.
        if (badgeList != null && badgeList.size() > 0) {
            for (int i = 0; i < badgeList.size(); i++) {
                if (type == badgeList.get(i).c()) {
                    filteredList.add(badgeList.get(i));
                }
            }
        }
        return filteredList;
    }

    @NonNull
    @Override
    public CatalogGroup map(@NonNull BadgeGroup entity) {
        // The top-left and bottom-left slots both read entity.b(), and top-right and bottom-right
        // both read entity.d(); only the type number tells each pair apart. g() keeps up to 12
        // texts and f() just 1.
        return new CatalogGroup(
                filterTexts(filterByType(entity.b(), BADGES_TYPE_TOP_LEFT), PDP_BADGES_AMOUNT),
                filterTexts(filterByType(entity.d(), BADGES_TYPE_TOP_RIGHT), PDP_BADGES_AMOUNT),
                filterTexts(filterByType(entity.b(), BADGES_TYPE_BOTTOM_LEFT), PDP_BADGES_AMOUNT),
                filterTexts(filterByType(entity.d(), BADGES_TYPE_BOTTOM_RIGHT), PDP_BADGES_AMOUNT),
                filterTexts(filterByType(entity.e(), BADGES_TYPE_TOP_BELOW), PDP_BADGES_AMOUNT),
                filterTexts(filterByType(entity.c(), BADGES_TYPE_MIDDLE_BELOW), PDP_BADGES_AMOUNT),
                filterTexts(filterByType(entity.a(), BADGES_TYPE_BOTTOM_BELOW), PDP_BADGES_AMOUNT),
                filterTexts(entity.g(), PRODUCT_DESCRIPTION_BADGES_AMOUNT),
                filterTexts(entity.f(), PLP_AND_CAROUSEL_BADGES_AMOUNT),
                collectAllBadges(entity));
    }

    private static boolean hasLabel(BadgeItem input) {
        return (input.a() != null && !input.a().isEmpty());
    }

    /**
     * Sorts descending by d(), with null counted as 0. Example: d() values 2, null, 5 sort as 5,
     * 2, null.
     */
    private static int comparePosition(BadgeItem lhs, BadgeItem rhs) {
        return firstNonNull(rhs.d(), 0) - firstNonNull(lhs.d(), 0);
    }

    private static boolean hasDescription(BadgeItem element) {
        return ((element.b() != null) && (!element.b().isEmpty()));
    }
}
