/*
 * Holds one language entry's labels; enabled is declared in the body, so equals and copy ignore
 * it.
 */
package viewmodels

data class MultiLanguageListViewModel(
    val languageCode: String,
    val languageLabel: String,
    val titleLabel: String,
    val saveCtaLabel: String
) {

    var enabled = false
}
