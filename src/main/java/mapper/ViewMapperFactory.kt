package mapper

import de.lorbevik.business.android.aldi_at_ahead.utils.LegalType
import model.InfoScreenModel
import javax.inject.Inject

/**
 * Picks the mapper that turns the content service's key/value answer for an information page into
 * its title and text, by page type.
 */
class ViewMapperFactory @Inject constructor() {

    fun interface InfoScreenMapper {
        fun map(values: Map<*, *>): InfoScreenModel
    }

    fun create(pageType: LegalType): InfoScreenMapper = when (pageType) {
        // A legal page carries its heading under "title" and its (HTML) body under "copyText".
        LegalType.LEGAL -> InfoScreenMapper { values ->
            InfoScreenModel(values["title"]?.toString(), values["copyText"]?.toString())
        }
    }
}
