package mapping

import configuration.LanguageModel
import viewmodels.MultiLanguageListViewModel
import javax.inject.Inject

/**
 * Maps the languages of the app configuration to the rows of the language picker, in order;
 * no row starts enabled. The configured languages carry no screen labels of their own, so the
 * title and save labels stay empty and the screen keeps its own texts.
 */
class ItemMapper @Inject constructor() {

    fun transform(languages: List<LanguageModel>): List<MultiLanguageListViewModel> =
        languages.map { MultiLanguageListViewModel(it.code, it.name, "", "") }
}
