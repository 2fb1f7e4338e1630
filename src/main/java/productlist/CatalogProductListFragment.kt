package productlist

/**
 * The product list of a category (or of a preset query): its title is the category name.
 */
class CatalogProductListFragment : ProductListPageFragment() {

    override fun setToolbarTitle(text: String) {
        activity?.title = text
    }

    companion object {

        /** A category's list; [onSaleDate] narrows it to products on sale from that date. */
        @JvmStatic
        fun newInstance(
            listingIdentifier: String,
            categoryName: String,
            onSaleDate: String?,
            showAvailabilityNotes: Boolean,
            mboxId: String?
        ): CatalogProductListFragment = newInstance(
            listingIdentifier, categoryName, onSaleDate, emptySet(), false, showAvailabilityNotes, mboxId
        )

        /** A list with preset filters (such as a query). */
        @JvmStatic
        fun newInstance(
            listingIdentifier: String,
            categoryName: String,
            onSaleDate: String?,
            defaultFilters: Set<Map.Entry<String, String>>,
            isSearchResult: Boolean,
            showAvailabilityNotes: Boolean,
            mboxId: String?
        ): CatalogProductListFragment = CatalogProductListFragment().apply {
            arguments = ProductListPageFragment.createArguments(
                listingIdentifier, categoryName, onSaleDate, defaultFilters, isSearchResult,
                showAvailabilityNotes, mboxId
            )
        }

        /** The same as the seven-argument [newInstance]. */
        @JvmStatic
        fun newInstanceWithQuery(
            listingIdentifier: String,
            categoryName: String,
            onSaleDate: String?,
            defaultFilters: Set<Map.Entry<String, String>>,
            isSearchResult: Boolean,
            showAvailabilityNotes: Boolean,
            mboxId: String?
        ): CatalogProductListFragment = newInstance(
            listingIdentifier, categoryName, onSaleDate, defaultFilters, isSearchResult,
            showAvailabilityNotes, mboxId
        )

        /** A subcategory's list: the same as the five-argument [newInstance]. */
        @JvmStatic
        fun newSubcategoryInstance(
            listingIdentifier: String,
            categoryName: String,
            onSaleDate: String?,
            showAvailabilityNotes: Boolean,
            mboxId: String?
        ): CatalogProductListFragment =
            newInstance(listingIdentifier, categoryName, onSaleDate, showAvailabilityNotes, mboxId)
    }
}
