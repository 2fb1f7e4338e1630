package productlist

/**
 * The products found for a search term: its title is the term.
 */
class SearchProductListFragment : ProductListPageFragment() {

    override fun setToolbarTitle(text: String) {
        activity?.title = text
    }

    companion object {

        @JvmStatic
        fun newInstance(searchTerm: String): SearchProductListFragment =
            SearchProductListFragment().apply {
                arguments = ProductListPageFragment.createArguments(searchTerm, searchTerm, "", emptySet(), true, false, null)
            }
    }
}
