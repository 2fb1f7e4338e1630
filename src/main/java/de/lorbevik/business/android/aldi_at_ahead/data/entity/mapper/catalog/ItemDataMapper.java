/*
 * Copies an Asset's five values, a() through e(), into a CatalogItem in the same order, replacing
 * nulls with defaults: "" for the text values and -1 for c().
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import androidx.annotation.NonNull;

import response.Asset;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItem;

import javax.inject.Inject;

public class ItemDataMapper extends EntityMapper<Asset, CatalogItem> {

    @Inject
    public ItemDataMapper() {
    }

    @NonNull
    @Override
    public CatalogItem map(@NonNull Asset entity) {
        // CatalogItem is built by position, so this argument order must match its constructor.
        return new CatalogItem(firstNonNull(entity.a(), ""),
                firstNonNull(entity.b(), ""),
                firstNonNull(entity.c(), -1),
                firstNonNull(entity.d(), ""),
                firstNonNull(entity.e(), ""));
    }
}
