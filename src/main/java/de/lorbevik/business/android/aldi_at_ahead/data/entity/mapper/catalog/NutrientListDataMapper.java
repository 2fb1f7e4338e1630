/*
 * Maps the entries of a NutrientListResponse's b() to CatalogWarranty values by handing that list
 * and the injected NutrientDataMapper to CommonUtils.mapListOrDefault, with an empty list as the
 * default.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapListOrDefault;

import androidx.annotation.NonNull;

import response.NutrientListResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogWarranty;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NutrientListDataMapper extends EntityMapper<NutrientListResponse, List<CatalogWarranty>> {
    @NonNull
    private NutrientDataMapper nutrientDataMapper;

    @Inject
    public NutrientListDataMapper(@NonNull NutrientDataMapper nutrientDataMapper) {
        this.nutrientDataMapper = nutrientDataMapper;
    }

    @NonNull
    @Override
    public List<CatalogWarranty> map(@NonNull NutrientListResponse entity) {
        // Collections.emptyList() is immutable, so whenever this default comes back, callers
        // cannot add to the result.
        return mapListOrDefault(nutrientDataMapper, entity.b(), Collections.emptyList());
    }
}
