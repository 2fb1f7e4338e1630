/*
 * A language offered in MultiLanguageModel; all four fields are required.
 */
package configuration

data class LanguageModel(
    val code: String,
    val name: String,
    val url: String,
    val locale: String
)
