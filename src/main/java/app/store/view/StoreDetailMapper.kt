package app.store.view

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StockStatusViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.NullUtils
import store.StoreModel
import storeviewmodel.OpeningHoursViewModel
import storeviewmodel.StoreDetailsViewModel
import javax.inject.Inject

/**
 * Mapper class that generates [StoreDetailsViewModel] based on the provided [StoreModel]
 */
internal class StoreDetailMapper @Inject constructor(
    private val storeDayOpeningTimeViewMapper: SummaryMapper,
    private val storeStockViewMapper: StockStatusViewMapper,

) : Mapper<StoreModel, StoreDetailsViewModel>() {

    override fun map(source: StoreModel): StoreDetailsViewModel {
        // Null opening times become an empty list before reaching OpeningHoursUtils.
        val s = NullUtils.firstNonNull(source.openingTimes, listOf())

        val isOpenNow = OpeningHoursUtils.isOpenNow(s)
        val isFirstDayClosed = OpeningHoursUtils.isFirstDayClosed(s)
        val openingTime = OpeningHoursUtils.getTodayHoursText(s)

        val detail: MutableList<OpeningHoursViewModel> = storeDayOpeningTimeViewMapper.mapList(source.openingTimes)

        // stays true when there are no opening days
        var isCurrentDay = true

        // Only the first opening entry is checked, so this tells whether the list starts with
        // today.
        if (detail.size > 0) {
            val currentDay = OpeningHoursUtils.getCurrentDayName()

            // Case-sensitive match: the current day name must contain the entry's day label.
            if (currentDay != null && currentDay.contains(detail[0].day, false)) {
                isCurrentDay = true
            } else {
                val currentDayName = OpeningHoursUtils.getCurrentDayName()
                isCurrentDay = currentDayName != null && currentDayName.contentEquals(detail[0].day)
            }
        }

        // Null names, suites, store info and today's hours text become empty strings in the view
        // model.
        return StoreDetailsViewModel(
            storeId = source.storeId,
            storeName = NullUtils.firstNonNull(source.storeName, ""),
            distance = joinWithBullet(source.city, source.distance),
            isOpenNow = isOpenNow,
            openingTime = openingTime ?: "",
            city = source.city,
            detail = detail,
            suite = NullUtils.firstNonNull(source.suite, ""),
            services = source.services,
            latitude = source.latitude,
            longitude = source.longitude,
            isNew = source.isNew,
            imageUrl = source.imageUrl,
            specialOpeningDays = source.specialOpeningDays,
            storePhone = source.distance,
            storeInfoAvailable = NullUtils.firstNonNull(source.storeInfo, ""),
            businessTimezone = source.businessTimezone,
            isStoreOnline = source.isStoreOnline,
            isStoreActive = source.isStoreActive,
            storeLink = source.storeLink,
            storeCode = source.storeCode,
            isFirstDayClosed = isFirstDayClosed,
            isCurrentDay = isCurrentDay,
            stockStatus = NullUtils.mapOrNullFromMapper(storeStockViewMapper, source.stockStatus),
            isSpecialBuy = source.isSpecialBuy,
            productCount = source.productCount,
            address = source.address
        )
    }

    /**
     * Joins with a bullet, e.g. "Berlin" and "2.1 km" give "Berlin • 2.1 km"; otherwise only the
     * city is returned.
     */
    private fun joinWithBullet(city: String, phoneNumber: String): String {
        return if (TextFormatUtils.isNotNullOrEmpty(phoneNumber))
            "$city • $phoneNumber"
        else
            city
    }
}
