/*
 * Groups the subcategories with two read-only calendar entry lists, one for coming soon and one
 * for on sale now.
 */
package viewmodels

import calendar.CalendarEntry
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

data class ZenneTixConfigurationViewModel(
    val categories: List<SubcategoryViewModel>,
    val comingSoon: List<CalendarEntry>,
    val onSaleNow: List<CalendarEntry>
)
