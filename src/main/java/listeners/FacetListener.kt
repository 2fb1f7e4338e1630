package listeners

/**
 * A change of the selected facets in a list header, e.g. removing one selected filter chip:
 * its position in the header's facet list, its code and its name.
 */
interface FacetListener {
    fun onFacetOptionChanged(position: Int, code: String, name: String)
}
