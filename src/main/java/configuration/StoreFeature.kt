/*
 * A store feature with its code and label, both required.
 */
package configuration

data class StoreFeature(
    val code: String,
    val label: String
)
