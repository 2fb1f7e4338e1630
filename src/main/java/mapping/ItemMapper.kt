package mapping

import android.content.Context
import configuration.LanguageModel
import de.lorbevik.business.android.aldi_hu.R
import viewmodels.MultiLanguageListViewModel
import javax.inject.Inject

/**
 * Maps the languages of the app configuration to the rows of the language picker, in order;
 * no row starts enabled. The configured languages carry no screen labels of their own, so each row
 * takes the screen's title and save labels from the app's strings.
 */
class ItemMapper @Inject constructor(private val context: Context) {

    fun transform(languages: List<LanguageModel>): List<MultiLanguageListViewModel> =
        languages.map {
            MultiLanguageListViewModel(it.code, it.name, context.getString(R.string.language_title_label),
                context.getString(R.string.language_save_button))
        }
}
