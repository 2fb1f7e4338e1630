package catalog

/**
 * One autocomplete result of a search (a product suggestion or a place from the place service):
 * its id (the place id for places) and its text.
 */
data class CatalogEntry(val id: String, val name: String)
