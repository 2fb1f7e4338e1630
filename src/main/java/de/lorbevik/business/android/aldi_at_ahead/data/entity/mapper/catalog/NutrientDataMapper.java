/*
 * Maps a NutrientResponse onto a CatalogWarranty, passing its accessors in the order b(), c(),
 * e(), d(), a(). Nulls in b(), c() and a() become "", a null e() becomes 0.0, and d() is passed on
 * as it is, null included.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import response.NutrientResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogWarranty;

import javax.inject.Inject;

public class NutrientDataMapper extends EntityMapper<NutrientResponse, CatalogWarranty> {

    @NonNull
    @Override
    public CatalogWarranty map(@NonNull NutrientResponse value) {
        return new CatalogWarranty(
                firstNonNull(value.b(), ""),
                firstNonNull(value.c(), ""),
                firstNonNull(value.e(), 0.0d),
                value.d(),
                firstNonNull(value.a(), ""));

    }

    @Inject
    public NutrientDataMapper() {
    }
}
