/*
 * Builds a StoreDetailsViewModel from a StoreModel. The weekday openings go to OpeningHoursUtils
 * for the open-now, first-day-closed and today-hours values, and to the injected SummaryMapper for
 * the per-day rows. Those rows also decide isCurrentDay. A non-empty closingDate marks the store
 * closed. The street, zip and town are copied both separately and as one line built by
 * joinAddress.
 */
package app.store.view

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import de.lorbevik.business.android.aldi_at_ahead.utils.NullUtils
import store.StoreModel
import storeviewmodel.OpeningHoursViewModel
import storeviewmodel.StoreDetailsViewModel
import javax.inject.Inject

/**
 * Mapper class that generates [StoreDetailsViewModel] based on the provided [StoreModel]
 */
class StoreDetailMapper @Inject constructor(
    private val storeDayOpeningTimeViewMapper: SummaryMapper,
) : Mapper<StoreModel, StoreDetailsViewModel>() {

    override fun map(source: StoreModel): StoreDetailsViewModel {
        val s = source.weekdayOpenings

        val isOpenNow = OpeningHoursUtils.isOpenNow(s)
        val isFirstDayClosed = OpeningHoursUtils.isFirstDayClosed(s)
        val openingTime = OpeningHoursUtils.getTodayHoursText(s)

        val detail: List<OpeningHoursViewModel> = storeDayOpeningTimeViewMapper.mapList(s)

        // stays true when there are no opening days
        var isCurrentDay = true

        // Only the first row is checked. With a current day name "Monday" and a first row day
        // "Mon", the case-sensitive contains check gives true. A null current day name gives
        // false. A null row day becomes "", which any non-null day name contains.
        if (detail.isNotEmpty()) {
            val currentDay = OpeningHoursUtils.getCurrentDayName()
            val firstDay = detail[0].day ?: ""
            isCurrentDay = currentDay != null && currentDay.contains(firstDay, false)
        }

        // Any non-empty closingDate counts as closed, whatever its text. That text then fills both
        // comment and closureMessage, which stay null for open stores, and sets isStoreClosed and
        // isSecondary.
        val isClosed = source.closingDate.isNotEmpty()
        val street = NullUtils.firstNonNull(source.address, "")

        return StoreDetailsViewModel(
            storeId = source.storeId,
            name = source.name,
            storeAddress = joinAddress(street, source.zipCode, source.town),
            address = StoreDetailsViewModel.Address(street, source.zipCode, source.town),
            city = source.town,
            phone = source.phone,
            latitude = source.latitude,
            longitude = source.longitude,
            isOpenNow = isOpenNow,
            openingTime = openingTime ?: "",
            isFirstDayClosed = isFirstDayClosed,
            isCurrentDay = isCurrentDay,
            openingTimes = detail,
            services = source.availableBadgesList,
            features = source.availableBadgesList,
            imageKeys = source.availableBadgesList,
            description = source.description,
            comment = if (isClosed) source.closingDate else null,
            isoCode = source.isocode,
            storeType = source.storeType,
            closureMessage = if (isClosed) source.closingDate else null,
            isStoreClosed = isClosed,
            isSecondary = isClosed,
        ).also {
            // The favourite and selection state are assigned on the built view model rather than
            // passed to its constructor.
            it.isFavourite = source.isFavourite
            it.isSelected = source.isSelected
        }
    }

    /**
     * Joins the non-empty parts: "Main St 1", "1010" and "Wien" give "Main St 1, 1010 Wien".
     */
    private fun joinAddress(street: String, zipCode: String, town: String): String {
        val place = listOf(zipCode, town).filter { TextFormatUtils.isNotNullOrEmpty(it) }.joinToString(" ")
        // The joined place is filtered again. When zipCode and town are both dropped, joinToString
        // yields an empty string, and this stops a bare ", " from being left after the street.
        return listOf(street, place).filter { TextFormatUtils.isNotNullOrEmpty(it) }.joinToString(", ")
    }
}
