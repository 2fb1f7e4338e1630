/*
 * Converts store models into list-row view models: toProducts sorts the list with
 * NumericSuffixComparator and then maps each store together with its position, while toProduct
 * derives open state, first-day-closed and today's hours from the weekday openings and copies the
 * remaining store fields.
 */
package app.store.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storelocator.model.StoreListItemViewModel;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StockStatusViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import store.StoreModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProductMapper {

    @NonNull
    private AvailabilityMapper productMapper;

    @NonNull
    private final StockStatusViewMapper priceMapper;

    @Inject
    public ProductMapper(@NonNull AvailabilityMapper productMapper, @NonNull StockStatusViewMapper priceMapper) {
        this.productMapper = productMapper;
        this.priceMapper = priceMapper;
    }

    @NonNull
    public StoreListItemViewModel toProduct(int index, @NonNull StoreModel model) {

        // All three values come from the store's weekday opening hours; a null hours text becomes an empty
        // string below.
        boolean isOpenNow = OpeningHoursUtils.INSTANCE.isOpenNow(model.getWeekdayOpenings());
        boolean isFirstDayClosed = OpeningHoursUtils.INSTANCE.isFirstDayClosed(model.getWeekdayOpenings());
        String todayHours = OpeningHoursUtils.INSTANCE.getTodayHoursText(model.getWeekdayOpenings());

        // Address is passed twice, alone and as the first address line; the second line is zip
        // code, a space, then town, so zip "A" and town "B" give "A B". The position label is
        // index + 1, a null distance becomes "", and stock goes through the injected price mapper
        // via CommonUtils.mapOrNullFromMapper.
        return new StoreListItemViewModel(
                model.getStoreId(),
                model.getName(),
                model.getAddress(),
                model.getTown(),
                model.getZipCode(),
                isOpenNow,
                CommonUtils.firstNonNull(todayHours, ""),
                String.valueOf(index + 1),
                CommonUtils.firstNonNull(model.getDistance(), ""),
                model.getPhone(),
                model.getAddress(),
                        model.getZipCode() + " " + model.getTown(),
                model.getIsocode(),
                model.getStoreType(),
                isFirstDayClosed,
                CommonUtils.mapOrNullFromMapper(priceMapper, model.getStock()),
                model.getDescription(),
                null, null);
    }

    @NonNull
    public List<StoreListItemViewModel> toProducts(@Nullable List<StoreModel> models) {
        if (models != null) {
            // Sorting comes before mapping so the position labels follow the sorted order; it also
            // reorders the caller's list in place.
            Collections.sort(models, new NumericSuffixComparator());
            return Stream.of(models)
                    .mapIndexed(this::toProduct)
                    .toList();
        } else {
            // A null list yields an empty list without touching the comparator.
            return Collections.emptyList();
        }
    }

}
