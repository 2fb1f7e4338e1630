package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.KeyedEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import store.StoreModel
import i9.SpecialDayOpening
import store.StoreWeekDay
import javax.inject.Inject
import app.store2.StoreStockMapper
import app.store2.StoreStockModel

/***
 * @property weekDayOpeningDataMapper Mapper to convert WeekDayOpeningEntity to WeekDayOpeningModel.
 * @property specialDayOpeningDataMapper Mapper to convert SpecialDayOpeningEntity to SpecialDayOpeningModel.
 */
class StoreMapper @Inject constructor(
    private val weekDayOpeningDataMapper: StoreWeekDayEntityMapper,
    private val specialDayOpeningDataMapper: SpecialWeekDayEntityMapper,
    private val storeStockDataMapper: StoreStockMapper
) : EntityMapper<StoreEntity, StoreModel>() {

    private var isocode: String? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var showStock = false
    private var closingDate = ""
    private var address = ""
    private var phone = ""

    /**
     * Returns a new list with "InStock" as the first badge and leaves the input list unchanged.
     * Example: ["A", "B"] becomes ["InStock", "A", "B"], and an empty list becomes ["InStock"].
     */
    private fun prependInStock(list: List<String>): List<String> {
        val availableBadgesList: MutableList<String>
        if (list.isNotEmpty()) {
            availableBadgesList = ArrayList(list)
            availableBadgesList.add(0, "InStock")
        } else {
            availableBadgesList = ArrayList()
            availableBadgesList.add("InStock")
        }
        return availableBadgesList
    }

    override fun map(storeEntity: StoreEntity): StoreModel {
        var weekDays: List<StoreWeekDay> = emptyList()
        var specialDays: List<SpecialDayOpening> = ArrayList()
        // Cleared on every call because the field is shared across calls, so a store without a
        // closing date maps to "" rather than the previous store's date.
        closingDate = ""

        val openingHours = storeEntity.sections

        if (openingHours != null) {
            // Null or empty week days leave the empty list. A null element inside the list throws
            // through the !! assertion.
            if (CollectionUtils.isNotEmpty(openingHours.weekDays)) {
                weekDays = Stream.of(openingHours.weekDays)
                    .map({ weekDayOpeningDataMapper.map(it!!) })
                    .toList()
            }

            // Same rule as for week days: a missing list stays empty, and a null element throws.
            if (CollectionUtils.isNotEmpty(openingHours.specialDays)) {
                specialDays = Stream.of(openingHours.specialDays)
                    .map({ specialDayOpeningDataMapper.map(it!!) })
                    .toList()
            }
        }

        val coordinatesEntity = storeEntity.coordinates
        if (coordinatesEntity != null) {
            longitude = coordinatesEntity.longitude
            latitude = coordinatesEntity.latitude
        }

        val addressEntity = storeEntity.address
        if (addressEntity != null) {
            val country = addressEntity.country
            if (country != null) {
                isocode = country.code
            }
        }

        val tempDate = storeEntity.closingDate
        if (tempDate != null) {
            closingDate = tempDate
        }

        val description = storeEntity.name

        // Street and phone come from the same address entity as the country code. A missing value
        // becomes "" through coalesce.
        if (addressEntity != null) {
            address = CommonUtils.coalesce(addressEntity.street, "")
            phone = CommonUtils.coalesce(addressEntity.phone, "")
        }

        var allBadgesList: List<String> = ArrayList()

        val keyedEntity = storeEntity.keyed

        // Badges are the item keys in their original order. Without keyed items the list stays
        // empty.
        if (keyedEntity != null && CollectionUtils.isNotEmpty(keyedEntity.items)) {
            allBadgesList = Stream.of(keyedEntity.items)
                .map(KeyedEntity::key)
                .toList()
        }

        var storeStock: StoreStockModel? = null
        val storeStockEntity = storeEntity.stock

        // Without a stock entity, the model gets StoreStockModel.EMPTY and no "InStock" badge.
        if (storeStockEntity != null) {
            storeStock = storeStockDataMapper.map(storeStockEntity)
            val storeStockModel = storeStock

            // Only the ON_SALE status adds the "InStock" badge, which goes ahead of all keyed
            // badges.
            if (storeStockModel != null && storeStockModel.stockLevelStatus == StoreStockModel.StockLevelStatus.ON_SALE) {
                allBadgesList = prependInStock(allBadgesList)
            }
        }

        return StoreModel(
            storeId = CommonUtils.coalesce(storeEntity.id, ""),
            storeNumber = CommonUtils.coalesce(storeEntity.number, ""),
            storeType = CommonUtils.coalesce(storeEntity.type, ""),
            town = address,
            zipCode = CommonUtils.coalesce(storeEntity.zip, ""),
            latitude = latitude,
            longitude = longitude,
            phone = phone,
            availableBadgesList = allBadgesList,
            specialDays = specialDays,
            weekdayOpenings = weekDays,
            isocode = isocode ?: "",
            closingDate = closingDate,
            isSelfService = storeEntity.is_self_service,
            isDelivery = storeEntity.is_delivery,
            description = description ?: "",
            timeZone = storeEntity.timezone,
            showStock = showStock,
            stock = storeStock ?: StoreStockModel.EMPTY,
            name = storeEntity.description ?: "",
            address = storeEntity.address
        )
    }

}
