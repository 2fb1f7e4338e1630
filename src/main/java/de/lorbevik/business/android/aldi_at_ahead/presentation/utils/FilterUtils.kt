/*
 * Stateless helpers that check product lists, turn stored wish-list entries into product codes or
 * product cells, build badge labels, and read or change facet selections. The facet helpers change
 * the Facet objects passed in, so callers see the changes through the references they already
 * hold; updateFacetSelection also returns that same list. Facet kinds are told apart with
 * is-checks, and most branches act only on facets whose name matches the given group id, ignoring
 * case. The Single-based helpers only add a map step, so nothing runs until the returned Single is
 * subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.Observable
import io.reactivex.Single
import model.WishListEntryOfflineModel

object FilterUtils {

    /**
     * True when at least one cell reports drop-ship; an empty list gives false. The whole filtered
     * list is built before the emptiness check, so every element is tested.
     */
    fun hasDropShipProducts(productList: List<ProductCellViewModel>): Boolean {
        val dropshipProductList = Stream.of(productList)
                .filter { productCellViewModel -> productCellViewModel.isDropShipProducts() }
                .toList()
        return dropshipProductList.isNotEmpty()

    }

    fun hasSpecialBuyProducts(productList: List<ProductCellViewModel>): Boolean {
        val specialBuyProductList = Stream.of(productList)
                .filter { productCellViewModel -> productCellViewModel.isSpecialBuyProduct }
                .toList()
        return specialBuyProductList.isNotEmpty()
    }

    /**
     * Only rating facets with at least one selected value are touched. Within them, every value
     * whose name is "all", ignoring case, gets ratingAllText as its rating; other values and
     * facets stay as they are.
     */
    fun applyRatingAll(ratingAllText: String, facetViewModels: List<Facet>) {
        Stream.of(facetViewModels)
                .filter { facetViewModel -> facetViewModel is RatingFacetViewModel && facetViewModel.selectedFacets.isNotEmpty() }
                .forEach { facetViewModel ->
                    Stream.of((facetViewModel as RatingFacetViewModel).values).forEach { valuesToIterate ->
                        if (valuesToIterate.name.equals("all", ignoreCase = true)) {
                            valuesToIterate.setRating(ratingAllText)
                        }
                    }
                }
    }

    /**
     * Returns the first element of the first list that is non-null and non-empty, checked in
     * parameter order; for example (null, [], ["a","b"], ["c"]) gives "a". If all four are null or
     * empty, the result is the empty string.
     */
    fun firstNonEmptyList(list1: List<String>?, list2: List<String>?, list3: List<String>?, list4: List<String>?): String {
        return when {
            list1 != null && CollectionUtils.isNotEmpty(list1) -> list1[0]
            list2 != null && CollectionUtils.isNotEmpty(list2) -> list2[0]
            list3 != null && CollectionUtils.isNotEmpty(list3) -> list3[0]
            list4 != null && CollectionUtils.isNotEmpty(list4) -> list4[0]
            else -> ""
        }
    }

    fun toBadgeLabels(badgesList: List<String>): String {
        // Duplicates are dropped first, keeping first-occurrence order. Unknown badges are then
        // filtered out, the rest are joined with commas, and each key is replaced by its short
        // label. For example ["vegan_aldi_badge", "x", "vegan_aldi_badge", "bio_aldi_badge"]
        // becomes "Vegan,Bio", and a list with no known badge gives "". No key contains another,
        // so the order of the replace calls does not garble labels.
        val badgeLabel = Stream.of(badgesList)
                .distinct()
                .map { it }
                .filter { badgeLabel -> badgeLabel == "bio_aldi_badge" || badgeLabel == "fairtrade_aldi_badge" || badgeLabel == "vegan_aldi_badge" || badgeLabel == "vegetarisch_aldi_badge" || badgeLabel == "kuehlung_badge" || badgeLabel == "tiefkuehl_badge" }
                .collect(Collectors.joining(","))
                .orEmpty()
                .replace("bio_aldi_badge", "Bio")
                .replace("fairtrade_aldi_badge", "Fair")
                .replace("vegan_aldi_badge", "Vegan")
                .replace("tiefkuehl_badge", "Tiefkuehl")
                .replace("vegetarisch_aldi_badge", "Vegetarisch")
                .replace("kuehlung_badge", "Kuehlung")

        return badgeLabel

    }

    /**
     * The product codes of the stored (guest) list entries, in order. Entries without a product
     * (free-text entries) are skipped.
     */
    fun extractCodes(entries: Single<List<WishListEntryOfflineModel>>): Single<List<String>> {
        return entries.map { list -> list.mapNotNull { it.product?.code } }
    }

    fun toProductCells(productList: Single<List<WishListEntryOfflineModel>>): Single<List<ProductCellViewModel>> {
        // Entries without a product (free-text entries) have nothing to map and are skipped.
        return productList.map { list -> list.mapNotNull { it.product } }
    }

    /**
     * In the facet whose name matches facetGroupId, checkbox and group facets clear only the
     * values named mValue, ignoring case, while a matching rating facet has all its values
     * cleared. A null facetGroupId matches no facet by name, and an empty list is returned
     * unchanged.
     */
    fun updateFacetSelection(facetViewModels: List<Facet>, facetGroupId: String?, mValue: String, rangeName: String?): List<Facet> {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {

            Stream.of(facetViewModels)
                    .forEach { rawFacetViewModel ->
                        if (rawFacetViewModel is CheckboxFacet) {
                            if (rawFacetViewModel.name.equals(facetGroupId, ignoreCase = true))
                                deselectFacetValues(rawFacetViewModel.values, mValue)

                        } else if (rawFacetViewModel is FacetGroupViewModel) {
                            if (rawFacetViewModel.name.equals(facetGroupId, ignoreCase = true))
                                deselectFacetValues(rawFacetViewModel.values, mValue)

                        } else if (rawFacetViewModel is RatingFacetViewModel) {
                            if (rawFacetViewModel.name.equals(facetGroupId, ignoreCase = true)) {
                                Stream.of(rawFacetViewModel.values).forEach { it.setSelected(false) }
                            }
                        } else if (rawFacetViewModel is RangeFacetViewModel) {
                            // Range facets are matched by comparing mValue with the facet's value
                            // for rangeName instead of by group id.
                            if (mValue.equals(rawFacetViewModel.valueFor(rangeName), ignoreCase = true)) {
                                rawFacetViewModel.setValues(rawFacetViewModel.getValues())
                                rawFacetViewModel.setRange(rawFacetViewModel.getRange())
                            }
                        }

                    }
        }
        return facetViewModels
    }

    /**
     * A range facet with a non-empty slide query adds one selected item built from its value for
     * range and none of its other selections. For every other facet, each selected value becomes
     * an item named after that facet, inserted at positions 0, 1, 2 and so on of recipeFilters, so
     * a later facet's items land ahead of earlier ones. Rating facets first get ratingText applied
     * when it is non-null. The same mutated list is returned.
     */
    fun buildRecipeFilters(facets: List<Facet>, recipeFilters: MutableList<FacetItem>, range: String?, ratingText: String?): MutableList<FacetItem> {
        if (CollectionUtils.isNotEmpty(facets)) {
            Stream.of(facets).forEachIndexed {index, rawViewModel ->
                if (facets[index] is RangeFacetViewModel && rawViewModel.getSelectedSlideFacetsQuery().length > 0) {
                    val value = (rawViewModel as RangeFacetViewModel).valueFor(range)
                    val facetItem = FacetItem(facets[index].name, value, true)
                    recipeFilters.add(facetItem)
                    // This return ends only the current facet's iteration, so the loop continues
                    // with the next facet.
                    return@forEachIndexed
                }

                if (facets[index] is RatingFacetViewModel) {
                    if (ratingText != null) {
                        (facets[index] as RatingFacetViewModel).applyRating(ratingText, facets)
                    }
                }


                Stream.of<String>(rawViewModel.selectedFacets).forEachIndexed { index1, item ->
                    recipeFilters.add(index1, FacetItem(facets[index].name, facets[index].selectedFacets[index1], true))
                }


            }
        }
        return recipeFilters
    }

    fun compareValues(v1: Int, v2: Int, ascending: Boolean): Int {

        return if (ascending) {
            if (v1 >= v2) 1 else v2 - v1
        } else {
            if (v1 == v2) {
                -v2
            } else if (v1 < v2) -v1 else -1
        }
    }

    /**
     * Clears every value whose name equals mValue, ignoring case, so values that share that name
     * are all cleared. A null mValue matches none.
     */
    private fun deselectFacetValues(facetValues: List<FacetItem>, mValue: String?) {
        Stream.of(facetValues).forEach { value ->
            if (value.name.equals(mValue, ignoreCase = true)) {
                value.setSelected(false)
            }
        }
    }
}
