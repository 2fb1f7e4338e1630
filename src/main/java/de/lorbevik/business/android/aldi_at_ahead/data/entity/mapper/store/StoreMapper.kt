/*
 * Converts a store entity from the data layer into a StoreModel and fills every gap with a
 * default. The week-day and special-day mappers handle the opening-hours sections, and the stock
 * mapper handles stock. Coordinates, address fields and badge keys are read directly from the
 * entity. The stock status also decides whether the badge list gets an extra leading badge.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.KeyedEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import store.StoreModel
import domain.SpecialDayOpening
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

    /**
     * Returns a new list with "InStock" at index 0, followed by the given badges in their order,
     * so the input list is left unchanged; for example ["A", "B"] gives ["InStock", "A", "B"], and
     * an empty list gives ["InStock"].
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
        // Local to each call, so a store without a value never takes the previous store's one
        // (one mapper maps a whole list).
        var isocode: String? = null
        // Coordinates stay 0.0 and the text fields stay "" when the entity lacks them, so the
        // model never receives null for these values.
        var latitude = 0.0
        var longitude = 0.0
        var closingDate = ""
        var address = ""
        var town = ""
        var zip = ""
        var phone = ""

        val openingHours = storeEntity.sections

        if (openingHours != null) {
            // Each section list is mapped only when CollectionUtils reports it non-empty;
            // otherwise the empty default stays. A null element inside a list makes it!! throw.
            if (CollectionUtils.isNotEmpty(openingHours.weekDays)) {
                weekDays = Stream.of(openingHours.weekDays!!)
                    .map({ weekDayOpeningDataMapper.map(it!!) })
                    .toList()
            }

            if (CollectionUtils.isNotEmpty(openingHours.specialDays)) {
                specialDays = Stream.of(openingHours.specialDays!!)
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
                // isocode stays null when the address or country is missing, and it becomes "" in
                // the model.
                isocode = country.isoCode
            }
        }

        val tempDate = storeEntity.closingDate
        if (tempDate != null) {
            closingDate = tempDate
        }

        // Street, town, postal code and phone come from the same address entity as the country
        // code. A missing value becomes "" through the elvis operator.
        if (addressEntity != null) {
            address = addressEntity.streetLine ?: ""
            town = addressEntity.town ?: ""
            zip = addressEntity.postalCode ?: ""
            phone = addressEntity.phone ?: ""
        }

        var allBadgesList: List<String> = ArrayList()

        val keyedEntity = storeEntity.keyed

        if (keyedEntity != null && CollectionUtils.isNotEmpty(keyedEntity.items)) {
            // The badge list is the keys of the keyed items in their order; for example, items
            // with keys "X" and "Y" give ["X", "Y"].
            allBadgesList = Stream.of(keyedEntity.items!!)
                .map(KeyedEntity::key)
                .toList()
        }

        var storeStock: StoreStockModel? = null
        val storeStockEntity = storeEntity.stock

        // Without a stock entity, the model gets StoreStockModel.EMPTY, no "InStock" badge, and
        // showStock stays false (only the stock check sends stock).
        if (storeStockEntity != null) {
            storeStock = storeStockDataMapper.map(storeStockEntity)
            val storeStockModel = storeStock

            // "InStock" is added only for status ON_SALE, and any other status keeps the keyed
            // badges as they are; for example ["X"] with ON_SALE becomes ["InStock", "X"].
            if (storeStockModel != null && storeStockModel.stockLevelStatus == StoreStockModel.StockLevelStatus.ON_SALE) {
                allBadgesList = prependInStock(allBadgesList)
            }
        }

        // A null id, number, type, description or name becomes "", while timezone, selfService and
        // delivery pass through as the entity holds them. showStock is true exactly when the stock
        // mapper returned a model.
        return StoreModel(
            storeId = storeEntity.id ?: "",
            storeNumber = storeEntity.number ?: "",
            storeType = storeEntity.type ?: "",
            town = town,
            zipCode = zip,
            latitude = latitude,
            longitude = longitude,
            phone = phone,
            availableBadgesList = allBadgesList,
            specialDays = specialDays,
            weekdayOpenings = weekDays,
            isocode = isocode ?: "",
            closingDate = closingDate,
            isSelfService = storeEntity.selfService,
            isDelivery = storeEntity.delivery,
            description = storeEntity.description ?: "",
            timeZone = storeEntity.timezone,
            showStock = storeStock != null,
            stock = storeStock ?: StoreStockModel.EMPTY,
            name = storeEntity.name ?: "",
            address = address
        )
    }

}
