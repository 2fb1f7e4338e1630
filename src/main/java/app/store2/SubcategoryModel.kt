/*
 * Recursive subcategory node; each node can hold its own nested subcategory list.
 */
package app.store2

data class SubcategoryModel(val id: String, val name: String?, val subcategories: List<SubcategoryModel>)
