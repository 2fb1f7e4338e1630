package configuration

/**
 * flag: whether the user may choose the app language; languageListModels: the languages offered.
 */
data class MultiLanguageModel(
    val flag: Boolean,
    val languageListModels: List<LanguageModel>
)
