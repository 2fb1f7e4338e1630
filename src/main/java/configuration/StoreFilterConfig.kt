/*
 * Wraps the list of store features; the list itself is required.
 */
package configuration

data class StoreFilterConfig(
    val storeFeatures: List<StoreFeature>
)
