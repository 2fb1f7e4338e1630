/*
 * One walkthrough page: image url, title and summary, all required strings.
 */
package configuration

data class WalkThroughItem(
    val imageUrl: String,
    val title: String,
    val summary: String
)
